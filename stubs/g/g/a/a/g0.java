package g.g.a.a;

/** Stand-in for ExoPlayer's Timeline (short name g0); only named as a listener parameter type. */
public class g0 {
}
