/*
 * Volley error callback for CategoryVideosFragment79: it logs the error message through VolleyLog
 * and hides the fragment's loading bar, leaving its list and page state as they were.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class CategoryErrorListener implements Response.ErrorListener {
    public final CategoryVideosFragment79 fragment;

    public CategoryErrorListener(CategoryVideosFragment79 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("error", "Error: " + error.getMessage());
        fragment.loadingBar.setVisibility(View.GONE);
    }
}
