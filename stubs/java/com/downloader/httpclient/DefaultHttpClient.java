// Stand-in for the PRDownloader library's DefaultHttpClient (not served here), the HTTP client
// MyApplication configures (ComponentHolder.INSTANCE.httpClient): opens the HTTP connection of a
// download with the configured timeouts and user agent.
package com.downloader.httpclient;

import com.downloader.internal.ComponentHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpClient {
    public HttpURLConnection connect(String url, ComponentHolder config) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(config.connectTimeout);
        connection.setReadTimeout(config.readTimeout);
        if (config.userAgent != null) connection.setRequestProperty("User-Agent", config.userAgent);
        return connection;
    }
}
