/*
 * Wraps the main activity so RecyclerClickHelper can cast its action listener to this type and
 * call showFragment.
 */
package app.video;

import app.recycler.RecyclerClickHelper;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyMainActivity;

public class ItemActionDispatcher implements RecyclerClickHelper.ItemActionListener {

	public final AndroidVideobuddyMainActivity activity;

	public ItemActionDispatcher(AndroidVideobuddyMainActivity activity) {
		this.activity = activity;
	}

}
