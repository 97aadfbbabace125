package g.e;

/** Stand-in for PRDownloader's OnDownloadListener (short name b): b() when complete, a(error) on failure. */
public interface b {
    void b();

    void a(a error);
}
