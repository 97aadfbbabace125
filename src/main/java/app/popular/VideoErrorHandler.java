/*
 * On a failed request for the banner video fragment, logs the Volley error and hides that
 * fragment's progress bar so the screen does not keep showing a load in progress.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class VideoErrorHandler implements Response.ErrorListener {

    private final BannerVideoFragment fragment;

    public VideoErrorHandler(BannerVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("error", "Error: " + error);
        fragment.progressBar.setVisibility(View.GONE);
    }
}
