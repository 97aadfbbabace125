/*
 * Retry button handler: sets page to 1, calls loadVideos, then sets canLoadMore to true.
 */
package app.popular;

import android.view.View;

public class PopularRetryClickListener implements View.OnClickListener {
    public final PopularFragment fragment;

    public PopularRetryClickListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
