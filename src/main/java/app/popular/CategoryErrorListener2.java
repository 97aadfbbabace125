package app.popular;

import android.view.View;

public class CategoryErrorListener2 implements g.a.b.p.a {
    public final PopularFragment fragment;

    public CategoryErrorListener2(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final g.a.b.t error) {
        // Only the bar is hidden. videos, page and canLoadMore are left unchanged.
        g.a.b.u.b("error", "Error: " + error.getMessage());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
