package com.welrero.net.download;

/**
 * Progress of one download, as DownloadObserver reports it on the main thread.
 */
public interface DownloadListener2 {

    void onProgress(int progress);

    /**
     * The task's current state; forwarded to onDownloadInfo, the name listeners override.
     */
    default void onUpdate(DownloadInfo info) {
        onDownloadInfo(info);
    }

    default void onDownloadInfo(DownloadInfo info) {
    }

    void onError(Throwable e);

    void onComplete(String fileName);
}
