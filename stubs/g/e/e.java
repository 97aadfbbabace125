package g.e;

/** Stand-in for PRDownloader's OnStartOrResumeListener (short name e). */
public interface e {
    void a();
}
