// Stand-in for the PRDownloader library's DownloadRequestQueue.initialize() (not served here),
// under the shrunk name MyApplication calls: k() makes the queue (downloads.DownloadQueue).
package z3;

import downloads.DownloadQueue;

public final class b_2 {
    private b_2() {
    }

    public static void k() {
        DownloadQueue.getInstance();
    }
}
