// Stand-in for the PRDownloader library's DownloadRequest (not served here), under the shrunk name
// ExportSheetFragment fills: b = url, c = directory, d = file name, e = sequence number,
// k = listener, l = download id, n = status (the app sets 1, queued). z3.c_2 runs it.
package a4;

import com.downloader.OnDownloadListener;

import download.SunriseCalculator;

public class b_2 {
    public String b;
    public String c;
    public String d;
    public volatile int e;
    public volatile OnDownloadListener k;
    public volatile int l;
    public volatile int n;

    public b_2(SunriseCalculator builder) {
        this.b = builder.url;
        this.c = builder.dirPath;
        this.d = builder.fileName;
    }
}
