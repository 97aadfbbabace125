package g.g.a.a.q0;

/** Stand-in for ExoPlayer's TrackSelectionArray (short name f_2); only named as a listener parameter type. */
public class f_2 {
}
