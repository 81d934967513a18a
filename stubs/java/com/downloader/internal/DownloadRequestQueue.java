// Stand-in for the PRDownloader library's DownloadRequestQueue (not served here): initialize()
// (MyApplication) makes the queue; ExportSheetFragment.enqueueDownload uses the requests in
// progress by download id (DownloadRunnable removes a request when it ends) and the counter that
// numbers them.
package com.downloader.internal;

import com.downloader.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadRequestQueue {
    private static DownloadRequestQueue instance;

    public final Map<Integer, DownloadRequest> currentRequestMap = new ConcurrentHashMap<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    private DownloadRequestQueue() {
    }

    public static void initialize() {
        getInstance();
    }

    public static synchronized DownloadRequestQueue getInstance() {
        if (instance == null) instance = new DownloadRequestQueue();
        return instance;
    }
}
