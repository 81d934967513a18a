// Stand-in for the PRDownloader library's Core and its executor supplier (not served here), as
// ExportSheetFragment.enqueueDownload uses them: executorSupplier.downloadTasks is the pool that
// runs downloads (daemon threads).
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutor {
    private static AppExecutor instance;

    public final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    private AppExecutor() {
    }

    public static synchronized AppExecutor getInstance() {
        if (instance == null) instance = new AppExecutor();
        return instance;
    }

    public static final class ExecutorSupplier {
        public final ExecutorService downloadTasks = Executors.newFixedThreadPool(2, task -> {
            Thread thread = new Thread(task, "download");
            thread.setDaemon(true);
            return thread;
        });
    }
}
