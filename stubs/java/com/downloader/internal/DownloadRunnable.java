// Stand-in for the PRDownloader library's DownloadRunnable (not served here), which
// ExportSheetFragment submits: downloads request.url over HTTP (java.net.HttpURLConnection, on the
// thread that runs it) into new File(request.dirPath, request.fileName), writing a ".part" file
// first, then removes the request from DownloadRequestQueue and tells request.onDownloadListener on
// the main looper: onDownloadComplete(), or onError(Error) for a non-2xx answer (server error: code
// and body) or a failed connection / bad URL / I/O error (connection error).
package com.downloader.internal;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.httpclient.DefaultHttpClient;
import com.downloader.request.DownloadRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public final class DownloadRunnable implements Runnable {
    public final DownloadRequest request;

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        Error error = null;
        HttpURLConnection connection = null;
        File part = new File(request.dirPath, request.fileName + ".part");
        try {
            ComponentHolder config = ComponentHolder.INSTANCE;
            connection = (config.httpClient != null ? config.httpClient : new DefaultHttpClient()).connect(request.url, config);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                error = new Error(readText(connection.getErrorStream()));
            } else {
                File dir = new File(request.dirPath);
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    copy(in, out);
                }
                File target = new File(dir, request.fileName);
                if (target.exists() && !target.delete() || !part.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
            }
        } catch (IOException | RuntimeException e) {
            error = new Error(e.toString());
            part.delete();
        } finally {
            if (connection != null) connection.disconnect();
            DownloadRequestQueue.getInstance().currentRequestMap.remove(request.downloadId);
        }
        OnDownloadListener listener = request.onDownloadListener;
        if (listener == null) return;
        Error result = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result == null) listener.onDownloadComplete();
            else listener.onError(result);
        });
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
    }

    private static String readText(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(stream, bytes);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
