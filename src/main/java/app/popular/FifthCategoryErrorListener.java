/*
 * Volley error callback for VideoCategory72Fragment: logs the message through VolleyLog and hides
 * the progress bar. Items and the adapter are left alone, so entries already shown stay on screen.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class FifthCategoryErrorListener implements Response.ErrorListener {
    public final VideoCategory72Fragment fragment;

    public FifthCategoryErrorListener(VideoCategory72Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("error", "Error: " + error.getMessage());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
