// Stand-in for the PRDownloader library's DownloadRequestBuilder (not served here), as
// ExportSheetFragment uses it: DownloadRequestBuilder(url, dirPath, fileName), read by
// DownloadRequest.
package com.downloader.request;

public final class DownloadRequestBuilder {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
