package g.g.a.a.q0;

/** Stand-in for ExoPlayer's AdaptiveTrackSelection (short name a); only its Factory a_2 is built. */
public class a {

    /** AdaptiveTrackSelection.Factory. */
    public static class a_2 {
        public final g.g.a.a.s0.e bandwidthMeter;

        public a_2(g.g.a.a.s0.e bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
