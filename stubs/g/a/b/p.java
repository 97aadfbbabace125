package g.a.b;

/**
 * Stand-in for Volley's Response under its shrunk name: only its two listener interfaces.
 */
public class p {

    /** Response.ErrorListener. */
    public interface a {
        void a(t error);
    }

    /** Response.Listener: gets the parsed response. */
    public interface b {
        void a(Object response);
    }
}
