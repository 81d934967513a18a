// Stand-in for the PRDownloader library's ExecutorSupplier (not served here): forDownloadTasks()
// is the pool that runs downloads (daemon threads).
package com.downloader.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorSupplier {
    private final ExecutorService downloadTasks = Executors.newFixedThreadPool(2, task -> {
        Thread thread = new Thread(task, "download");
        thread.setDaemon(true);
        return thread;
    });

    public ExecutorService forDownloadTasks() {
        return downloadTasks;
    }
}
