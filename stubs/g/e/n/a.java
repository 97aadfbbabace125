package g.e.n;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Stand-in for PRDownloader's DownloadRequest (short name a). d(listener) starts it: on a
 * background thread it GETs the URL into dirPath/fileName, reporting progress to k (bytes so far,
 * total), then completes or fails; every callback runs on the main thread. m hears the start, n
 * would hear a pause (this stand-in never pauses).
 */
public class a {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public g.e.d k;
    public g.e.e m;
    public g.e.c n;

    public a(d builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    /** start(OnDownloadListener). */
    public void d(final g.e.b listener) {
        // Returns no download id, unlike PRDownloader's start, which returns an int.
        final Handler main = g.e.m.b.mainHandler;
        g.e.m.b.executor.execute(() -> {
            if (m != null) {
                main.post(() -> m.a());
            }
            try {
                HttpURLConnection connection = g.e.m.a.f.d.connect(url);
                try {
                    int code = connection.getResponseCode();
                    if (code >= 400) {
                        throw new IOException("HTTP " + code);
                    }
                    final long total = connection.getContentLengthLong();
                    File dir = new File(dirPath);
                    dir.mkdirs();
                    long done = 0;
                    // Writes straight into the target file, where PRDownloader downloads to a
                    // temporary file and renames it at the end; a failure here leaves the partial
                    // file.
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                        byte[] buffer = new byte[8192];
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            done += count;
                            final g.e.g_2 progress = new g.e.g_2(done, total);
                            if (k != null) {
                                main.post(() -> k.a(progress));
                            }
                        }
                    }
                    if (total >= 0 && done != total) {
                        throw new IOException("connection closed after " + done + " of " + total + " bytes");
                    }
                } finally {
                    connection.disconnect();
                }
                main.post(listener::b);
            } catch (final Exception e) {
                main.post(() -> listener.a(new g.e.a(e)));
            }
        });
    }
}
