package g.g.a.a.s0;

/** Stand-in for ExoPlayer's BandwidthMeter interface (short name e). */
public interface e {
}
