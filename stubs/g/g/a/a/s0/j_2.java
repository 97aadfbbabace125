package g.g.a.a.s0;

/** Stand-in for ExoPlayer's DataSource (short name j_2); only its Factory type a is named. */
public interface j_2 {

    /** DataSource.Factory. */
    interface a {
    }
}
