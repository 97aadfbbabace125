/*
 * Forwards a click on a VideoListAdapter row to its OnVideoActionListener, passing the row
 * position, the item and the clicked view. Position and item are fixed when the listener is built.
 */
package app.adapter;

import android.view.View;

import app.model.VideoItem;

public class ItemClickListener implements View.OnClickListener {

    // Variables.
    public final VideoListAdapter.OnVideoActionListener listener;
    public final VideoItem item;
    public final int position;

    // The constructor.
    public ItemClickListener(final VideoListAdapter.VideoHolder videoHolder, final VideoListAdapter.OnVideoActionListener listener, final int position, final VideoItem item) {
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    // Occurs when the user clicks any view.
    @Override
    public void onClick(final View view) {
        // A null listener throws here on click.
        listener.onItemAction(position, item, view);
    }
}
