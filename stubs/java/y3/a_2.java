// Stand-in for the PRDownloader library's DefaultHttpClient (not served here), under the shrunk
// name MyApplication configures (z3.a_2.f.d): opens the HTTP connection of a download with the
// configured timeouts and user agent.
package y3;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    public HttpURLConnection connect(String url, z3.a_2 config) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(config.b);
        connection.setReadTimeout(config.a);
        if (config.c != null) connection.setRequestProperty("User-Agent", config.c);
        return connection;
    }
}
