/*
 * Volley error handler for CategoryVideosFragment48: logs the error message through VolleyLog and
 * hides loadingBar, without touching any list.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class RecyclerErrorListener implements Response.ErrorListener {
    public final CategoryVideosFragment48 fragment;

    public RecyclerErrorListener(CategoryVideosFragment48 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("error", "Error: " + error.getMessage());
        fragment.loadingBar.setVisibility(View.GONE);
    }
}
