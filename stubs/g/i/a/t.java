package g.i.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for Picasso under its shrunk name: e is Picasso.with, handing on to Picasso 2.5.2.
 */
public class t {

    public final Picasso picasso;

    public t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t e(Context context) {
        return new t(Picasso.with(context));
    }
}
