// Stand-in for the PRDownloader library's DownloadRequestQueue (not served here), as
// ExportSheetFragment.enqueueDownload uses it: the requests in progress by download id
// (z3.c_2 removes a request when it ends) and the counter that numbers them.
package downloads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadQueue {
    private static DownloadQueue instance;

    public final Map<Integer, a4.b_2> currentRequestMap = new ConcurrentHashMap<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    private DownloadQueue() {
    }

    public static synchronized DownloadQueue getInstance() {
        if (instance == null) instance = new DownloadQueue();
        return instance;
    }
}
