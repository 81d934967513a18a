// Stand-in for the PRDownloader library's ComponentHolder (not served here), the settings
// MyApplication fills (a written-out PRDownloader.initialize): INSTANCE = the one instance, with
// readTimeout and connectTimeout (ms), userAgent, httpClient and dbHelper.
package com.downloader.internal;

import com.downloader.database.NoOpsDbHelper;
import com.downloader.httpclient.DefaultHttpClient;

public final class ComponentHolder {
    public static final ComponentHolder INSTANCE = new ComponentHolder();

    public int readTimeout = 20000;
    public int connectTimeout = 20000;
    public String userAgent;
    public DefaultHttpClient httpClient;
    public NoOpsDbHelper dbHelper;
}
