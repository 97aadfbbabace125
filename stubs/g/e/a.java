package g.e;

/** Stand-in for PRDownloader's Error (short name a): what went wrong with a download. */
public class a {
    public final Exception cause;

    public a(Exception cause) {
        this.cause = cause;
    }
}
