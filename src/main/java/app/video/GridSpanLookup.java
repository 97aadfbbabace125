package app.video;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyVideoActivity;

public class GridSpanLookup implements g.c.a.a.k.k {
	public GridSpanLookup(AndroidVideobuddyVideoActivity activity) {
	}

	/**
	 * Returns 17 for every argument; the activity passed to the constructor is not stored.
	 */
	@Override
	public int a(int i) {
		return 17;
	}
}
