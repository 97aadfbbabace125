package app.popular;

import android.view.View;

/**
 * Logs the error and hides the loading bar. The list and pageNumber are left as they were.
 */
public class RecentVideosErrorListener implements g.a.b.p.a {

    public final CategoryVideoFragment fragment;

    public RecentVideosErrorListener(CategoryVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(g.a.b.t err) {
        g.a.b.u.b("error", g.a.a.a.a.j(err, g.a.a.a.a.d("Error: ")));
        fragment.loadingProgressBar.setVisibility(View.GONE);
    }
}
