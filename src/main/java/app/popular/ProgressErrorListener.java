/*
 * Volley error handler for AllVideosFragment: logs the error message through VolleyLog and hides
 * loadingBar, without touching the videos list.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class ProgressErrorListener implements Response.ErrorListener {
    public final AllVideosFragment fragment;

    public ProgressErrorListener(AllVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("error", "Error: " + error.getMessage());
        fragment.loadingBar.setVisibility(View.GONE);
    }
}
