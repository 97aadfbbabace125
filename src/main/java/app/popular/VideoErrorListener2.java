package app.popular;

import android.view.View;

public class VideoErrorListener2 implements g.a.b.p.a {
    public final VideoListFragment fragment;

    public VideoErrorListener2(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final g.a.b.t error) {
        // Only the bar is hidden. videos, page and canLoadMore are left as they were.
        g.a.b.u.b("error", "Error: " + error.getMessage());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
