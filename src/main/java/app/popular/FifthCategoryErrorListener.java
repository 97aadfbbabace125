package app.popular;

import android.view.View;

public class FifthCategoryErrorListener implements g.a.b.p.a {
    public final VideoCategory72Fragment fragment;

    public FifthCategoryErrorListener(VideoCategory72Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g.a.b.t error) {
        // A null message is logged as "Error: null". Only the progress bar changes here.
        g.a.b.u.b("error", "Error: " + error.getMessage());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
