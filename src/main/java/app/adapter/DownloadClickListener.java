package app.adapter;

import android.net.Uri;
import android.view.View;

/**
 * Starts a download without registering the completion receiver; its completion opens no chooser.
 */
public class DownloadClickListener implements View.OnClickListener {

    // Variables.
    public final DownloadAdapter adapter;
    public final int position;

    // The constructor.
    public DownloadClickListener(final DownloadAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Occurs when the user clicks any view.
    @Override
    public void onClick(final View view) {
        adapter.startDownload(Uri.parse(adapter.items.get(position).videoUrl), adapter.items.get(position).title);
    }
}
