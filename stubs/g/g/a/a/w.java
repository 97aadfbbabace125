package g.g.a.a;

/** Stand-in for ExoPlayer's ExoPlaybackException (short name w); only named as a listener parameter type. */
public class w extends Exception {
}
