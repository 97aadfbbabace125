package g.g.a.a;

/** Stand-in for ExoPlayer's PlaybackParameters (short name j_2); only named as a listener parameter type. */
public class j_2 {
}
