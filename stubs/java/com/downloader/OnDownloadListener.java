// Stand-in for the PRDownloader library's OnDownloadListener (not served here): what a download
// request's listener (DownloadRequest.onDownloadListener, the app's ExportFileInfo) is told, on
// the main looper.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
