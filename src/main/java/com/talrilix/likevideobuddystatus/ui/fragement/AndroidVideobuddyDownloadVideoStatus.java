/*
 * Builds the saved-videos list once, in onCreate: it reads every successful download from
 * DownloadManager, turns each row into a VideoItem and shows the list through DownloadAdapter in a
 * vertical RecyclerView. Nothing refreshes the list later, so downloads that finish while the
 * screen is open appear only after it is created again.
 */
package com.talrilix.likevideobuddystatus.ui.fragement;

import android.app.DownloadManager;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.likevideobuddystatus.R;

import app.adapter.DownloadAdapter;
import app.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the app's successful DownloadManager downloads, each with its title, its web address and a
 * thumbnail made from the saved file.
 */
public class AndroidVideobuddyDownloadVideoStatus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.androidvideobuddyactivity_download);
        List<VideoItem> items = new ArrayList<>();
        // DownloadManager returns only this app's downloads; with none successful, the list and
        // the screen stay empty.
        Cursor cursor = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).query(new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL));
        while (cursor.moveToNext()) {
            VideoItem item = new VideoItem();
            item.title = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE));
            // videoUrl is the remote source address, not the saved file.
            item.videoUrl = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI));
            // Built from the local file's path; createVideoThumbnail returns null if that file is
            // missing or unreadable, so thumbnail can be null.
            item.thumbnail = ThumbnailUtils.createVideoThumbnail(Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            items.add(item);
        }
        cursor.close();
        RecyclerView recyclerView = findViewById(R.id.recycler_view_download);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DownloadAdapter(items, this));
    }
}
