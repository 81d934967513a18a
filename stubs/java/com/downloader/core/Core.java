// Stand-in for the PRDownloader library's Core (not served here), as
// ExportSheetFragment.enqueueDownload uses it: getExecutorSupplier().forDownloadTasks() is the
// pool that runs downloads (daemon threads).
package com.downloader.core;

public final class Core {
    private static Core instance;

    private final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    private Core() {
    }

    public static synchronized Core getInstance() {
        if (instance == null) instance = new Core();
        return instance;
    }

    public ExecutorSupplier getExecutorSupplier() {
        return executorSupplier;
    }
}
