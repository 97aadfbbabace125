package g.g.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer (short name f0), a plain player that renders nothing:
 * it keeps its source, play-when-ready and repeat mode and its listener set (in c); preparing it
 * tells the listeners buffering, then ready, on the main looper; after release it is dead and
 * tells nobody anything.
 */
public class f0 implements z {

    /** The inner player (ExoPlayerImpl): the listener set h and the repeat mode. */
    public static class Core {
        public final CopyOnWriteArraySet<z.a> h = new CopyOnWriteArraySet<>();
        public int repeatMode;

        public void setRepeatMode(int repeatMode) {
            // Notifies even when the mode is unchanged; ExoPlayer notifies only on a change.
            this.repeatMode = repeatMode;
            for (z.a listener : h) {
                listener.onRepeatModeChanged(repeatMode);
            }
        }
    }

    public final Core c = new Core();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public g.g.a.a.o0.o source;
    public boolean playWhenReady;
    public int state = STATE_IDLE;
    public boolean released;

    /** prepare(MediaSource): buffering now, ready a moment later. */
    public void B(g.g.a.a.o0.o mediaSource) {
        source = mediaSource;
        setState(STATE_BUFFERING, 0);
        setState(STATE_READY, 200);
    }

    private void setState(final int newState, long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                state = newState;
                for (z.a listener : c.h) {
                    listener.e(playWhenReady, newState);
                }
            }
        }, delayMillis);
    }

    /** setPlayWhenReady. */
    public void d(boolean playWhenReady) {
        // Listeners aren't told, though SimpleExoPlayer reports this change through
        // onPlayerStateChanged.
        this.playWhenReady = playWhenReady;
    }

    /** getPlayWhenReady. */
    public boolean m() {
        return playWhenReady;
    }

    /** release. */
    public void C() {
        released = true;
        state = STATE_IDLE;
        handler.removeCallbacksAndMessages(null);
        c.h.clear();
    }

    /** verifyApplicationThread: this stand-in has no thread of its own. */
    public void J() {
    }
}
