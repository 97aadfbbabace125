package g.g.a.a.s0;

import android.content.Context;

/** Stand-in for ExoPlayer's DefaultDataSourceFactory (short name p): keeps the user agent it was given. */
public class p implements j_2.a {
    public final String userAgent;

    public p(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
