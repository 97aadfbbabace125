package app.popular;

import android.view.View;

/**
 * Logs a failed request for AllVideosFragment and hides its loading bar. The list is untouched.
 */
public class ProgressErrorListener implements g.a.b.p.a {
    public final AllVideosFragment fragment;

    public ProgressErrorListener(AllVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g.a.b.t error) {
        g.a.b.u.b("error", g.a.a.a.a.j(error, g.a.a.a.a.d("Error: ")));
        fragment.loadingBar.setVisibility(View.GONE);
    }
}
