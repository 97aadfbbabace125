package g.g.a.a.s0;

/** Stand-in for ExoPlayer's DefaultBandwidthMeter (short name n); it measures nothing. */
public class n implements e {
}
