package app.popular;

import android.view.View;

/**
 * A failed request is logged and the spinner hidden; page and the list are left as they were.
 */
public class VideoErrorHandler implements g.a.b.p.a {

    private final BannerVideoFragment fragment;

    public VideoErrorHandler(BannerVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g.a.b.t error) {
        g.a.b.u.b("error", "Error: " + error);
        fragment.progressBar.setVisibility(View.GONE);
    }
}
