package g.e.l;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for PRDownloader's DefaultHttpClient (short name a): opens a GET with the timeouts and
 * user agent of the shared settings g.e.m.a.f.
 */
public class a {

    /**
     * Sends no Range header, so downloads never resume as in PRDownloader.
     */
    public HttpURLConnection connect(String url) throws IOException {
        g.e.m.a settings = g.e.m.a.f;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(settings.a);
        connection.setConnectTimeout(settings.b);
        connection.setRequestProperty("User-Agent", settings.c);
        connection.setInstanceFollowRedirects(true);
        return connection;
    }
}
