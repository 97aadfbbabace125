/*
 * Shows a vertical, snap-paged list of VideoItem entries passed in the intent and plays only the
 * page currently in view. The scroll listener works out the page index from the scroll offset.
 * When the index changes, it tears down the old player and builds a new one bound to that page's
 * playerview, adding this activity to the player's c.h list so that e() can show or hide the p_bar
 * spinner. Button taps on a page reach VideoActionHandler, which pauses playback, checks storage
 * permission and calls downloadVideo with a type string. downloadVideo uses the same VideoBuddy
 * folder check, progress dialog, download and media scan flow as the single-video activity, and
 * ShareScanListener acts on the type once the scan finishes.
 */
package com.talrilix.likevideobuddystatus.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.likevideobuddystatus.R;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import f.b.k.j_2;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.model.VideoItem;
import app.video.VideoAdapter;
import app.video.ShareScanListener;
import g.e.e;
import g.e.g_2;
import g.e.j.c;
import g.e.n.d;
import g.g.a.a.f0;
import g.g.a.a.g0;
import g.g.a.a.o0.o;
import g.g.a.a.q0.f_2;
import g.g.a.a.s0.p;
import g.g.a.a.s0.s;
import g.g.a.a.t0.c0;
import g.g.a.a.w;
import g.g.a.a.z;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Of the callback methods below, only e() has a body. The activity is added to each page player's
 * c.h list and removed from it before that player's C() is called.
 */
public class AndroidVideobuddyWatchVideos_F extends AppCompatActivity implements z.a, View.OnClickListener {

    /**
     * What VideoAdapter calls for each of a page's five buttons, with the button's view.
     */
    public interface VideoActionHandler extends VideoAdapter.VideoActionListener {
        /**
         * position and item identify the page, and the view's id tells onCreate's switch which of
         * the five buttons was tapped.
         */
        void onVideoAction(int position, VideoItem item, View view);
    }

    public Context context;
    public RecyclerView recyclerView;
    public ArrayList<VideoItem> videoList;
    public LinearLayoutManager layoutManager;
    public f0 player;
    public Dialog progressDialog;
    /**
     * Only read in the playCounter test. This class never changes it, so maxCount >= 0 always
     * holds there.
     */
    public int maxCount = 0;
    /**
     * Starts at -1, so the first onScrolled that computes page 0 still counts as a page change and
     * builds a player.
     */
    public int currentPage = -1;
    /**
     * p_bar is the activity-level spinner that e() shows while the player is buffering and hides
     * once it is ready.
     */
    public ProgressBar progressBar, p_bar;
    /**
     * Incremented once per page player built and reset after passing 4, so it cycles 1, 2, 3, 4,
     * 0.
     */
    public int playCounter = 0;
    public VideoAdapter adapter;
    public TextView percentText, statusText;

    /**
     * Below API 23, or when write access is already granted, it returns true. Otherwise it
     * requests the permission with code 1 and returns false, and the tapped action is dropped
     * until the user taps again.
     */
    public static boolean hasStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Canonical paths resolve "." and ".." first, and the trailing separator keeps a sibling
     * folder name from passing the prefix test. Any IOException gives false.
     */
    private static boolean isInVideoFolder(String title) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "VideoBuddy").getCanonicalFile();
            File file = new File(dir, title + ".mp4").getCanonicalFile();
            return file.getPath().startsWith(dir.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * URL is the source, Url2 is the file base name and type is forwarded to ShareScanListener.
     * The isInVideoFolder check below applies to Url2, the same name the error branch deletes.
     */
    public void downloadVideo(String URL, final String Url2, String type) {

        String title = Url2;
        final String TITLE = title;
        final String TYPE = type;

        if (!isInVideoFolder(title)) {
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            return;
        }

        File mediaFile = new File(Environment.getExternalStorageDirectory() + "/" + "VideoBuddy/" + title + ".mp4");
        // If the file already exists, the download is skipped and the file goes straight to the
        // scan and share step.
        if (mediaFile.exists()) {

            Toast.makeText(this, "AllReady Save Into Gallery", Toast.LENGTH_SHORT).show();
            scanMediaFile(title, TYPE);

        } else {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.androidvideobuddydownload_dialog);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The window is 900 pixels wide with wrapped height. With setCancelable(false), only
            // the success or error callback closes the dialog.
            progressDialog.getWindow().setLayout(900, LinearLayout.LayoutParams.WRAP_CONTENT);
            progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressCountDown);
            percentText = (TextView) progressDialog.findViewById(R.id.tvCountDownDisplay);
            statusText = (TextView) progressDialog.findViewById(R.id.tvDownloading);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            getApplicationContext();

            g.e.l.a downloaderClient = new g.e.l.a();
            // These writes go to the static instance f each time, with the same values, before
            // g.e.m.b.a() is called.
            g.e.m.a downloaderSettings = g.e.m.a.f;
            downloaderSettings.a = 30000;
            downloaderSettings.b = 30000;
            downloaderSettings.c = "PRDownloader";
            downloaderSettings.d = downloaderClient;
            downloaderSettings.e = new c();
            g.e.m.b.a();


            String dirPath = Environment.getExternalStorageDirectory() + "/" + "VideoBuddy/";
            String fileName = title + ".mp4";


            // The request targets the VideoBuddy folder and "<title>.mp4", matching the path the
            // exists check tested.
            d requestBuilder = new d(URL, dirPath, fileName);
            g.e.n.a downloadRequest = new g.e.n.a(requestBuilder);
            downloadRequest.m = new e() {
                @Override
                public void a() {
                }
            };
            downloadRequest.n = new g.e.c() {
                @Override
                public void onPause() {
                }
            };
            downloadRequest.k = new g.e.d() {
                @Override
                public void a(g_2 progress) {
                    statusText.setText("Downloading...");
                    // The percentage is computed with long arithmetic and truncated. For example,
                    // b=450 and c=1800 gives 45000/1800 = 25.
                    int p = (int) (progress.b * 100L / progress.c);
                    if (progressBar != null) {
                        progressBar.setProgress(p);
                        percentText.setText(p + "%");
                    }
                }
            };
            downloadRequest.d(new g.e.b() {
                @Override
                public void b() {
                    // The dialog is closed before the toast and the scan, so the next step runs
                    // without the dialog on screen.
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }

                    Toast.makeText(AndroidVideobuddyWatchVideos_F.this, "Video Download Successfully", Toast.LENGTH_SHORT).show();
                    scanMediaFile(title, TYPE);

                }

                @Override
                public void a(g.e.a error) {


                    // Deletes the partial file named from Url2 if it exists, then shows the error
                    // toast and closes the dialog.
                    File file = new File(Environment.getExternalStorageDirectory() + "/" + "VideoBuddy/" + Url2 + ".mp4");
                    if (file.exists()) {
                        file.delete();
                    }
                    TITLE.equalsIgnoreCase("save");

                    Toast.makeText(AndroidVideobuddyWatchVideos_F.this, "Error", Toast.LENGTH_SHORT).show();
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                }
            });
        }
    }

    //scan file to update media gallery
    public void scanMediaFile(String title, String type) {
        String videoFileName = Environment.getExternalStorageDirectory() + "/" + "VideoBuddy/" + title + ".mp4";
        MediaScannerConnection.scanFile(this, new String[]{videoFileName}, null, new ShareScanListener(this, type));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.androidvideobuddyfragment_watchvideo);
        context = this;
        p_bar = (ProgressBar) findViewById(R.id.p_bar);
        Intent intent = getIntent();
        // Unchecked cast of the serialized list. If the extra is missing, this is null, and later
        // page setup hits a NullPointerException that the scroll listener swallows.
        videoList = (ArrayList<VideoItem>) intent.getSerializableExtra("arraylist");
        // Starting page, defaulting to 0 when the extra is absent. It is applied through
        // recyclerView.scrollToPosition after the scroll listener is registered.
        int videoPosition = intent.getIntExtra("position", 0);
        String from = intent.getStringExtra("frag");
        recyclerView = (RecyclerView) findViewById(R.id.recylerview);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        // The snap helper settles scrolling on one full-height item at a time, which the
        // offset-over-height page calculation in onScrolled relies on.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Every case first calls this activity's onPause(), which runs super.onPause and passes
        // false to player.d. Only then, if storage permission is already held, does it start
        // downloadVideo with that button's type string.
        adapter = new VideoAdapter(context, videoList, new VideoActionHandler() {
            @Override
            public void onVideoAction(int position, final VideoItem item, final View view) {
                switch (view.getId()) {
                    case R.id.button_whatsapp_video_activity:
                        onPause();

                        // If this returns false, a permission request has been fired and this tap
                        // does nothing more.
                        if (com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F.hasStoragePermission(AndroidVideobuddyWatchVideos_F.this)) {
                            downloadVideo(item.videoUrl, item.title, "ShareWhatsapp");
                        }
                        break;
                    case R.id.button_insta_video_activity:
                        onPause();

                        if (com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F.hasStoragePermission(AndroidVideobuddyWatchVideos_F.this)) {
                            downloadVideo(item.videoUrl, item.title, "ShareInsta");
                        }
                        break;
                    case R.id.button_fb_video_activity:
                        onPause();

                        if (com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F.hasStoragePermission(AndroidVideobuddyWatchVideos_F.this)) {
                            downloadVideo(item.videoUrl, item.title, "ShareFB");
                        }
                        break;
                    case R.id.button_download_video_activity:
                        onPause();
                        if (com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F.hasStoragePermission(AndroidVideobuddyWatchVideos_F.this)) {
                            downloadVideo(item.videoUrl, item.title, "save");
                        }
                        break;
                    case R.id.button_share_video_activity:
                        onPause();

                        if (com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F.hasStoragePermission(AndroidVideobuddyWatchVideos_F.this)) {
                            downloadVideo(item.videoUrl, item.title, "shareToAll");
                        }
                        break;

                }
            }
        });
        // Stable IDs must be enabled before any observer is registered.
        if (adapter.hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                // Integer division maps the offset to a page. For example, a height of 2000 and an
                // offset of 4100 give page 2. The index changes only once the offset crosses a
                // full page height.
                int newPosition = (recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight());

                if (newPosition != currentPage) {
                    currentPage = newPosition;
                    if (player != null) {
                        // The activity is taken out of the old player's c.h list before C(), so
                        // its e() calls stop reaching p_bar before the replacement player is
                        // built.
                        player.J();
                        player.c.h.remove(com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F.this);
                        player.C();
                    }

                    final int position = currentPage;
                    // Any NullPointerException in this setup is swallowed, for example a null
                    // videoList or a page view without playerview or category_name. That page then
                    // stays without playback; a player already built is kept in player for release.
                    try {
                        // An index past the end of the list throws IndexOutOfBoundsException,
                        // which the NullPointerException catch does not take.
                        final VideoItem item = videoList.get(position);
                        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
                        f0 videoPlayer = j_2.i_2.u0(context, trackSelector);
                        player = videoPlayer;
                        p dataSourceFactory = new p(context, c0.D(context, "TipTop"));
                        s extractorsFactory = new s();
                        Uri uri = Uri.parse(item.videoUrl);
                        o videoSource = new o(uri, dataSourceFactory, new g.g.a.a.l0.e(), extractorsFactory, null, 1048576, null);
                        Log.d("resp", item.videoUrl);

                        videoPlayer.B(videoSource);
                        videoPlayer.J();
                        videoPlayer.c.setRepeatMode(2);
                        videoPlayer.J();
                        videoPlayer.c.h.add(com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F.this);
                        // findViewByPosition returns null when that page is not laid out yet, for
                        // example right after scrollToPosition. The following view lookup then
                        // throws into the catch.
                        View view = layoutManager.findViewByPosition(position);
                        PlayerView playerView = view.findViewById(R.id.playerview);
                        playerView.setPlayer(videoPlayer);
                        TextView categoryView = view.findViewById(R.id.category_name);
                        // The category view is cleared and then set to the item's title with
                        // surrounding whitespace trimmed.
                        categoryView.setText("");
                        categoryView.setText(item.title.trim());
                        // true is passed to d only after the player has been bound to the page's
                        // PlayerView.
                        videoPlayer.d(true);


                        playCounter++;
                        // Example: with playCounter at 4, the increment makes it 5, which passes
                        // 4, so it goes back to 0.
                        if (maxCount >= 0 && playCounter > 4) {
                            playCounter = 0;
                        }
                    } catch (NullPointerException e) {
                    }

                }


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        recyclerView.scrollToPosition(videoPosition);

        // The Goback view runs the same back handling as the system back button.
        findViewById(R.id.Goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

    }

    /**
     * Static share message containing the literal text "&amp;". It is not read anywhere in this
     * class.
     */
    public static String shareText = "Hi there, I'm using " + " VideoBuddy Video Saver &amp; HD Video Downloader App. \n click to get it now :- \n \n Created By: https://link.example/share2";



    @Override
    public void onClick(View v) {

    }

    @Override
    public void s(boolean isLoading) {

    }

    /**
     * Shows p_bar for the buffering state and hides it for the ready state. Any other state leaves
     * its visibility unchanged.
     */
    @Override
    public void e(boolean playWhenReady, int playbackState) {
        if (playbackState == z.STATE_BUFFERING) {
            p_bar.setVisibility(View.VISIBLE);
        } else if (playbackState == z.STATE_READY) {
            p_bar.setVisibility(View.GONE);

        }
    }

    @Override
    public void j(int repeatMode) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void h(boolean shuffleModeEnabled) {

    }

    @Override
    public void c() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void u(g0 timeline, Object manifest, int reason) {

    }

    @Override
    public void p(TrackGroupArray trackGroups, f_2 trackSelections) {

    }

    @Override
    public void w(w error) {

    }

    @Override
    public void y(g.g.a.a.j_2 playbackParameters) {

    }

    /**
     * Passes false to the current player's d but keeps the player object, so returning to the page
     * does not rebuild it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.d(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.d(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // C() is called on the last page player. The field is not cleared afterwards.
        super.onDestroy();
        if (player != null) {
            player.C();
        }
    }
}
