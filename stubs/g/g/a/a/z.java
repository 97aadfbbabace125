package g.g.a.a;

/**
 * Stand-in for ExoPlayer's Player interface (short name z): the playback state constants and the
 * listener interface a (Player.EventListener) whose callbacks the watch screen implements.
 */
public interface z {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Player.EventListener. */
    interface a {
        void s(boolean isLoading);

        void e(boolean playWhenReady, int playbackState);

        void j(int reason);

        void onRepeatModeChanged(int repeatMode);

        void h(boolean shuffleModeEnabled);

        void c();

        void u(g0 timeline, Object manifest, int reason);

        void p(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, g.g.a.a.q0.f_2 trackSelections);

        void w(w error);

        void y(j_2 playbackParameters);
    }
}
