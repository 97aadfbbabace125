package app.popular;

import android.view.View;

/**
 * Logs a failed request and hides the fragment's loading bar. The list and paging state are left
 * as they are.
 */
public class RecyclerErrorListener implements g.a.b.p.a {
    public final CategoryVideosFragment48 fragment;

    public RecyclerErrorListener(CategoryVideosFragment48 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g.a.b.t error) {
        g.a.b.u.b("error", g.a.a.a.a.j(error, g.a.a.a.a.d("Error: ")));
        fragment.loadingBar.setVisibility(View.GONE);
    }
}
