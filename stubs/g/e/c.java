package g.e;

/** Stand-in for PRDownloader's OnPauseListener (short name c). */
public interface c {
    void onPause();
}
