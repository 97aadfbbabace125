package app.popular;

import android.view.View;

public class CategoryErrorListener implements g.a.b.p.a {
    public final CategoryVideosFragment79 fragment;

    public CategoryErrorListener(CategoryVideosFragment79 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g.a.b.t error) {
        // A null message is logged as "Error: null". Only the loading bar changes here.
        g.a.b.u.b("error", "Error: " + error.getMessage());
        fragment.loadingBar.setVisibility(View.GONE);
    }
}
