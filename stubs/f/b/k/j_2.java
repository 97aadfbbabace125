package f.b.k;

/**
 * Stand-in for a shrunk helper class (short name j_2) whose nested i_2 holds the static call the
 * screens make: u0, ExoPlayerFactory.newSimpleInstance (a plain g.g.a.a.f0 player).
 */
public class j_2 {

    public static class i_2 {

        public static g.g.a.a.f0 u0(android.content.Context context, com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector) {
            // Ignores both arguments, unlike ExoPlayerFactory.
            return new g.g.a.a.f0();
        }
    }
}
