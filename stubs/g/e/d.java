package g.e;

/** Stand-in for PRDownloader's OnProgressListener (short name d). */
public interface d {
    void a(g_2 progress);
}
