/*
 * Supplies the g.c.a.a.k.k callback with one constant result, so every index passed to a gets the
 * same value.
 */
package app.base.main.video;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyVideoActivity;

public class VideoGravityResolver implements g.c.a.a.k.k {
	public VideoGravityResolver(AndroidVideobuddyVideoActivity activity) {
	}

	/**
	 * Returns 17 for every argument; the activity passed to the constructor is not stored.
	 */
	@Override
	public int a(int i) {
		return 17;
	}
}
