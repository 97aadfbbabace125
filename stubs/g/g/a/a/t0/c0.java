package g.g.a.a.t0;

import android.content.Context;
import android.os.Build;

/** Stand-in for ExoPlayer's Util (short name c0): the SDK level a and getUserAgent D. */
public final class c0 {
    public static final int a = Build.VERSION.SDK_INT;

    public static String D(Context context, String applicationName) {
        // Omits the app and library versions.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
