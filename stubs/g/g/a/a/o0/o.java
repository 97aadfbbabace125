package g.g.a.a.o0;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer's ExtractorMediaSource (short name o): keeps the uri and the factories it
 * was built with; the plain player reads nothing from it.
 */
public class o {
    public final Uri uri;
    public final g.g.a.a.s0.j_2.a dataSourceFactory;

    public o(Uri uri, g.g.a.a.s0.j_2.a dataSourceFactory, g.g.a.a.l0.e extractorsFactory,
             g.g.a.a.s0.s loadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        // Drops extractors factory, error policy, cache key and tag.
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
