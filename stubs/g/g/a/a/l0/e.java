package g.g.a.a.l0;

/** Stand-in for ExoPlayer's DefaultExtractorsFactory (short name e), with its shared instance b. */
public class e {
    public static final Object b = new Object();
}
