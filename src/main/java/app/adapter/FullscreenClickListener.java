/*
 * Opens the fullscreen player activity for one DownloadAdapter row. It passes that item's title
 * and video URL as the "title" and "video" extras, then applies the enter and exit animations. The
 * item is read from adapter.items at click time, using the position captured when the row was
 * bound.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.talrilix.likevideobuddystatus.R;
import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyFullscreenActivity;

public class FullscreenClickListener implements View.OnClickListener {

    // Variables.
    public final DownloadAdapter adapter;
    public final int position;

    // The constructor.
    public FullscreenClickListener(final DownloadAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Occurs when the user clicks any view.
    @Override
    public void onClick(final View view) {
        Intent intent = new Intent(adapter.activity.getApplicationContext(), AndroidVideobuddyFullscreenActivity.class);
        intent.putExtra("title", adapter.items.get(position).title);
        intent.putExtra("video", adapter.items.get(position).videoUrl);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
