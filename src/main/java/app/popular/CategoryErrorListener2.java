/*
 * Handles a failed category request for PopularFragment: logs the error message through Volley's
 * debug log and hides the progress bar, leaving the video list as it was.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class CategoryErrorListener2 implements Response.ErrorListener {
    public final PopularFragment fragment;

    public CategoryErrorListener2(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        VolleyLog.d("error", "Error: " + error.getMessage());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
