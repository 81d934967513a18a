// Stand-in for the PRDownloader library's DownloadRequestBuilder (not served here), under the
// invented name ExportSheetFragment uses: SunriseCalculator(url, dirPath, fileName), read by
// a4.b_2 (the request).
package download;

public final class SunriseCalculator {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public SunriseCalculator(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
