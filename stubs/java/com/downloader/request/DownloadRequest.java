// Stand-in for the PRDownloader library's DownloadRequest (not served here), with the fields
// ExportSheetFragment fills: url, dirPath, fileName, sequenceNumber, onDownloadListener,
// downloadId, status (the app sets 1, queued). DownloadRunnable runs it.
package com.downloader.request;

import com.downloader.OnDownloadListener;

public class DownloadRequest {
    public String url;
    public String dirPath;
    public String fileName;
    public volatile int sequenceNumber;
    public volatile OnDownloadListener onDownloadListener;
    public volatile int downloadId;
    public volatile int status;

    public DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }
}
