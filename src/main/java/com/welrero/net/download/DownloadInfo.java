/*
 * Mutable record of one download: a URL fixed at construction, the file name, total and downloaded
 * byte counts, and a status string that DownloadObserver sets to download, error, pause or over.
 */
package com.welrero.net.download;

/**
 * 下载任务
 */
public class DownloadInfo {

    private String url;
    private String fileName;
    /**
     * Stays 0 until set, which makes DownloadObserver report 0% progress.
     */
    private long totalSize;
    private long downloadedSize;
    private String status;
    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }



    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }


    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }
}
