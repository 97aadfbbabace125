package g.a.b;

import com.android.volley.VolleyLog;

/**
 * Stand-in for Volley's VolleyLog under its shrunk name: b is its debug log.
 */
public class u {

    public static void b(String format, Object... args) {
        VolleyLog.d(format, args);
    }
}
