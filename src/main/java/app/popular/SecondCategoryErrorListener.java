package app.popular;

import android.view.View;

public class SecondCategoryErrorListener implements g.a.b.p.a {
    public final VideoCategory7Fragment fragment;

    public SecondCategoryErrorListener(VideoCategory7Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g.a.b.t error) {
        g.a.b.u.b("error", "Error: " + error.getMessage());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
