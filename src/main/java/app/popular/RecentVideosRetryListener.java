package app.popular;

import android.view.View;

/**
 * Same steps as a swipe refresh: page back to 1, reload, then set needsReload.
 */
public class RecentVideosRetryListener implements View.OnClickListener {

    public final RecentVideosFragment fragment;

        public RecentVideosRetryListener(RecentVideosFragment fragment){
            this.fragment = fragment;
        }
        @Override
        public void onClick(View v) {
            RecentVideosFragment fragment1;
            fragment1 = this.fragment;
            fragment1.pageNumber = 1;
            fragment1.loadVideos();
            this.fragment.needsReload = true;
        }
    }
