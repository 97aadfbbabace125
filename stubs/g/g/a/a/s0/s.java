package g.g.a.a.s0;

/** Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (short name s). */
public class s {
}
