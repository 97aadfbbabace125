package app.popular;

import android.view.View;

public class ThirdCategoryErrorListener implements g.a.b.p.a {
    public final VideoCategory37Fragment fragment;

    public ThirdCategoryErrorListener(VideoCategory37Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g.a.b.t error) {
        // A null message is logged as "Error: null". Only the progress bar changes here.
        g.a.b.u.b("error", "Error: " + error.getMessage());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
