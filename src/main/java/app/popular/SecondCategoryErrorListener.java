/*
 * Volley error callback for VideoCategory7Fragment: logs the message and hides the progress bar.
 * Unlike CategoryResponseListener it leaves page as it is, so a failed fetch does not advance it.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class SecondCategoryErrorListener implements Response.ErrorListener {
    public final VideoCategory7Fragment fragment;

    public SecondCategoryErrorListener(VideoCategory7Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("error", "Error: " + error.getMessage());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
