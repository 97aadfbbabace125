package g.e.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for PRDownloader's ComponentHolder (short name b): a() initializes the downloader, the
 * background threads that run downloads and the main-thread handler that delivers their callbacks.
 */
public class b {
    public static ExecutorService executor;
    public static Handler mainHandler;

    public static synchronized void a() {
        if (executor == null) {
            // PRDownloader's executor has a fixed thread count; this one grows unbounded.
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "PRDownloader");
                thread.setDaemon(true);
                return thread;
            });
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }
}
