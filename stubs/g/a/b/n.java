package g.a.b;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Stand-in for Volley's Request under its shrunk name: a real com.android.volley.Request, so the
 * app's queue takes it. The shrunk build's retry policy field n_2, when set, is the policy used.
 */
public abstract class n<T> extends Request<T> {

    public RetryPolicy n_2;

    public n(int method, String url, final p.a errorListener) {
        super(method, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.a(new t(error));
            }
        });
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return n_2 != null ? n_2 : super.getRetryPolicy();
    }
}
