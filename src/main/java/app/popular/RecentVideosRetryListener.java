package app.popular;

import android.view.View;

/**
 * Same steps as a swipe refresh: page back to 1, reload, then set loadMoreEnabled.
 */
public class RecentVideosRetryListener implements View.OnClickListener {

    public final CategoryVideoFragment fragment;

        public RecentVideosRetryListener(CategoryVideoFragment fragment){
            this.fragment = fragment;
        }
        @Override
        public void onClick(View v) {
            CategoryVideoFragment fragment1;
            fragment1 = this.fragment;
            fragment1.pageNumber = 1;
            fragment1.loadVideos();
            this.fragment.loadMoreEnabled = true;
        }
    }
