/*
 * On a tap, resets BannerVideoFragment's page to 1, reloads its list from scratch through
 * loadVideos, then sets canLoadMore back to true.
 */
package app.popular;

import android.view.View;

public class BannerRetryClickListener implements View.OnClickListener {
    public final BannerVideoFragment fragment;

    public BannerRetryClickListener(BannerVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
