/*
 * The retry button runs the same steps as a swipe refresh of AllVideosFragment: pageNumber back to
 * 1, a fresh loadVideos, then needsReload set.
 */
package app.popular;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    public final AllVideosFragment fragment;

    public RetryClickListener(AllVideosFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        AllVideosFragment fragment1;
        fragment1= this.fragment;
        fragment1.pageNumber = 1;
        fragment1.loadVideos();
        this.fragment.needsReload = true;
    }
}
