/*
 * On a tap, resets VideoListFragment's page to 1, reloads it from scratch through loadVideos, then
 * re-enables canLoadMore.
 */
package app.popular;

import android.view.View;

public class RetryClickListener2 implements View.OnClickListener {
    public final VideoListFragment fragment;

    public RetryClickListener2(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
