/*
 * Logs a failed request for CategoryVideoFragment and hides its loading bar. The list is not
 * cleared and the adapter is not notified, so whatever was shown stays.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class RecentVideosErrorListener implements Response.ErrorListener {

    public final CategoryVideoFragment fragment;

    public RecentVideosErrorListener(CategoryVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        VolleyLog.d("error", "Error: " + err.getMessage());
        fragment.loadingProgressBar.setVisibility(View.GONE);
    }
}
