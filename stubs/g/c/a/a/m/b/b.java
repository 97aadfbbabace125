/*
 * Stand-in for the ChipsLayoutManager library's logger: a(tag, message) logs at debug level.
 */
package g.c.a.a.m.b;

import android.util.Log;

public class b {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
