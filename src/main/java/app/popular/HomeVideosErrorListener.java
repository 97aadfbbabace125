package app.popular;

import android.view.View;

/**
 * Logs the error and hides the progress bar. videoList is left as it was.
 */
public class HomeVideosErrorListener implements g.a.b.p.a {

    public final SecondCategoryVideoFragment fragment;

    public HomeVideosErrorListener(SecondCategoryVideoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void a(g.a.b.t err) {
        g.a.b.u.b("error", g.a.a.a.a.j(err, g.a.a.a.a.d("Error: ")));
        fragment.loadingProgressBar.setVisibility(View.GONE);
    }
}
