package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.likevideobuddystatus.R;

import app.video.ItemActionDispatcher;

/**
 * This {@link RecyclerView} helper-class makes it easy to register click-listeners.
 * <p>
 * Every child view attached to the {@link RecyclerView} gets the shared click/longClick
 * listener, which resolves the adapter position of the clicked item.
 */
public class RecyclerClickHelper {

    /**
     * Stores itself as a tag on the recycler view under R.id.floating and registers
     * attachListener, so views attached afterwards receive the click handlers.
     */
    public RecyclerClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.floating, this);

        // register the attach listener so every child view gets the click listeners
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    // ========================================================================
    // ATTACHING LISTENERS
    // ========================================================================


    public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        // a child view was attached to the recycler view (the viewHolder)

        @Override
        public void onChildViewAttachedToWindow(View view) {

            // attach the click listener to the view
            //all individual clicks are caught here and dispatched to their respective handler

            if (actionListener != null) {
                // Listeners are installed only if the callbacks were already set when the view was
                // attached; setting them later leaves attached views unchanged.
                view.setOnClickListener(clickListener);
            }
            if (longClickCallback != null) {
                view.setOnLongClickListener(longPressListener);
            }

        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };


    // ========================================================================
    // FIELDS & LISTENERS
    // ========================================================================


    public final RecyclerView recyclerView;
    public ItemActionListener actionListener;
    public ItemLongClickListener longClickCallback;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (actionListener != null) {
                int itemPosition = recyclerView.getChildViewHolder(view).getAdapterPosition();
                // Requires actionListener to be an ItemActionDispatcher; any other implementation
                // fails this cast on click.
                ItemActionDispatcher dispatcher = (ItemActionDispatcher) actionListener;

                // forward the clicked position to the main activity
                if (itemPosition == 0) {
                    // Only positions 0 through 11 are forwarded; any other position produces no
                    // call.
                    dispatcher.activity.showFragment(0);
                } else if (itemPosition == 1) {
                    dispatcher.activity.showFragment(1);
                } else if (itemPosition == 2) {
                    dispatcher.activity.showFragment(2);
                } else if (itemPosition == 3) {
                    dispatcher.activity.showFragment(3);
                } else if (itemPosition == 4) {
                    dispatcher.activity.showFragment(4);
                } else if (itemPosition == 5) {
                    dispatcher.activity.showFragment(5);
                } else if (itemPosition == 6) {
                    dispatcher.activity.showFragment(6);
                } else if (itemPosition == 7) {
                    dispatcher.activity.showFragment(7);
                } else if (itemPosition == 8) {
                    dispatcher.activity.showFragment(8);
                } else if (itemPosition == 9) {
                    dispatcher.activity.showFragment(9);
                } else if (itemPosition == 10) {
                    dispatcher.activity.showFragment(10);
                } else if (itemPosition == 11) {
                    dispatcher.activity.showFragment(11);
                }

            }
        }
    };

    public View.OnLongClickListener longPressListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (longClickCallback == null) {
                return false;
            }

            // The callback's result decides whether the long click counts as consumed; with no
            // callback the view gets false.
            return longClickCallback.onItemLongClick(recyclerView, recyclerView.getChildViewHolder(view).getAdapterPosition(), view);

        }
    };



    /*
     *  =======================================================================
     *  INTERFACE DEFINITIONS
     *  =======================================================================
     */
    public interface ItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position, View view);
    }

    /**
     * Declares no methods; the click listener casts it to ItemActionDispatcher to reach the
     * activity.
     */
    public interface ItemActionListener {
    }

}
