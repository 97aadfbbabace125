package g.a.b;

import com.android.volley.VolleyError;

/**
 * Stand-in for Volley's VolleyError under its shrunk name: wraps the error Volley delivered.
 */
public class t extends VolleyError {

    public t(VolleyError cause) {
        super(cause);
    }
}
