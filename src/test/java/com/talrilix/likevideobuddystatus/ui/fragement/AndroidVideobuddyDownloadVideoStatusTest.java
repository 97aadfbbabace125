package com.talrilix.likevideobuddystatus.ui.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.likevideobuddystatus.R;
import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyFullscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.adapter.DownloadAdapter;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AndroidVideobuddyDownloadVideoStatusTest {

    private static RecyclerView open() {
        return Robolectric.setupActivity(AndroidVideobuddyDownloadVideoStatus.class).findViewById(R.id.recycler_view_download);
    }

    @Test
    public void listsSavedVideosAndRowOpensFullscreen() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "VideoBuddy");
        dir.mkdirs();
        new File(dir, "First clip.mp4").createNewFile();
        new File(dir, "Second.mp4").createNewFile();
        String first = new File(dir, "First clip.mp4").getPath();
        ShadowMediaMetadataRetriever.addMetadata(first, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "96");
        ShadowMediaMetadataRetriever.addMetadata(first, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "96");
        ShadowMediaMetadataRetriever.addMetadata(first, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(first, 1000000, Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));
        RecyclerView list = open();
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.text_view_item_video_title)).getText().toString());
        }
        assertEquals(Set.of("First clip", "Second"), titles);
        DownloadAdapter adapter = (DownloadAdapter) list.getAdapter();
        int row = adapter.items.get(0).title.equals("First clip") ? 0 : 1;
        assertNotNull(adapter.items.get(row).thumbnail);

        list.getChildAt(row).findViewById(R.id.card_view_item_article_shadow).performClick();
        Intent started = shadowOf(adapter.activity).getNextStartedActivity();
        assertEquals(AndroidVideobuddyFullscreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("First clip", started.getStringExtra("title"));
        assertEquals(first, started.getStringExtra("video"));
    }

    @Test
    public void emptyFolderListsNothing() {
        new File(Environment.getExternalStorageDirectory(), "VideoBuddy").mkdirs();
        assertEquals(0, open().getAdapter().getItemCount());
    }
}
