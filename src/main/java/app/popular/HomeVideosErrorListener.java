/*
 * Logs a failed request for SecondCategoryVideoFragment and hides its loading bar. The list and
 * adapter are left alone, so items already shown stay on screen.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class HomeVideosErrorListener implements Response.ErrorListener {

    public final SecondCategoryVideoFragment fragment;

    public HomeVideosErrorListener(SecondCategoryVideoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError err) {
        VolleyLog.d("error", "Error: " + err.getMessage());
        fragment.loadingProgressBar.setVisibility(View.GONE);
    }
}
