package com.talrilix.likevideobuddystatus.ui.fragement;

import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.likevideobuddystatus.R;

import app.adapter.DownloadAdapter;
import app.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the .mp4 files saved in the VideoBuddy folder on external storage, each with its name as
 * title, its path as video address and a thumbnail made from the file.
 */
public class AndroidVideobuddyDownloadVideoStatus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.androidvideobuddyactivity_download);
        List<VideoItem> items = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory(), "VideoBuddy").listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".mp4")) {
                    VideoItem item = new VideoItem();
                    item.title = name.substring(0, name.length() - 4);
                    item.videoUrl = file.getPath();
                    item.thumbnail = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
                    items.add(item);
                }
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view_download);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DownloadAdapter(items, this));
    }
}
