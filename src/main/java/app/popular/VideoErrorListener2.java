/*
 * Handles a failed first-page request for VideoListFragment: logs the error message through
 * Volley's debug log and hides the progress bar, leaving the list empty.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class VideoErrorListener2 implements Response.ErrorListener {
    public final VideoListFragment fragment;

    public VideoErrorListener2(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        VolleyLog.d("error", "Error: " + error.getMessage());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
