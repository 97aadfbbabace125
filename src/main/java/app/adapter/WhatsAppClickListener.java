package app.adapter;

import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

/**
 * Same steps as ShareClickListener. The chooser opened on completion is a general send chooser,
 * not tied to one app.
 */
public class WhatsAppClickListener implements View.OnClickListener {

    // Variables.
    public final DownloadAdapter adapter;
    public final int position;

    // The constructor.
    public WhatsAppClickListener(final DownloadAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Occurs when the user clicks any view.
    @Override
    public void onClick(final View view) {
        // Registered before enqueueing so the completion broadcast for this download is received;
        // once, while no shared download waits.
        if (adapter.shareDownloadId == -1) {
            adapter.activity.registerReceiver(adapter.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        }
        adapter.shareVideoTitle = adapter.items.get(position).title;
        adapter.shareDownloadId = adapter.startDownload(Uri.parse(adapter.items.get(position).videoUrl), adapter.items.get(position).title);
    }
}
