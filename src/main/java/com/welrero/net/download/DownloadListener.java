package com.welrero.net.download;

/**
 * A DownloadListener2 that is handed the task as onTaskCreated.
 */
public interface DownloadListener extends DownloadListener2 {

    void onTaskCreated(DownloadInfo info);

    @Override
    default void onDownloadInfo(DownloadInfo info) {
        onTaskCreated(info);
    }
}
