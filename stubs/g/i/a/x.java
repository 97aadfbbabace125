package g.i.a;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for Picasso's RequestCreator under its shrunk name: built as Picasso's load(uri) does,
 * a is into(imageView, callback).
 */
public class x {

    public final RequestCreator creator;

    public x(t picasso, Uri uri, int resourceId) {
        creator = picasso.picasso.load(uri);
    }

    public void a(ImageView target, Callback callback) {
        creator.into(target, callback);
    }
}
