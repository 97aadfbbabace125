/*
 * Plays one video whose title and stream address come from the launching intent's extras, and lets
 * the user save or share it through five LikeButtons, each given a listener built around this
 * activity. The ExoPlayer view is filled by initPlayer. The same test on c0.a against 23 decides
 * whether the player is built in onStart or onResume, and whether it is torn down in onPause or
 * onStop. downloadVideo, deleteVideo and scanMediaFile all work on files named <title>.mp4 under
 * the VideoBuddy folder of external storage. A download shows a non-cancelable progress dialog,
 * and the download callbacks close it before scanning the file or deleting it. scanMediaFile hands
 * the type string to ShareScanListener, which runs after the media scan.
 */
package com.talrilix.likevideobuddystatus.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrilix.likevideobuddystatus.R;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.like.LikeButton;

import f.b.k.j_2;

import app.video.SaveClickListener;
import app.video.ShareAllClickListener;
import app.video.ShareFbClickListener;
import app.video.ShareInstaClickListener;
import app.video.ShareScanListener;
import app.video.ShareWhatsappClickListener;
import app.base.main.video.VideoGravityResolver;
import g.c.a.a.l.d0;
import g.c.a.a.l.m;
import g.e.e;
import g.e.g_2;
import g.e.j.c;
import g.e.n.d;
import g.g.a.a.f0;
import g.g.a.a.o0.o;
import g.g.a.a.s0.n;
import g.g.a.a.s0.p;
import g.g.a.a.s0.s;
import g.g.a.a.t0.c0;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class AndroidVideobuddyVideoActivity extends AppCompatActivity
{

    /**
     * Built anew by each downloadVideo call that finds no existing file. Because
     * setCancelable(false) is set, only the download completion or error callback closes it.
     */
    public Dialog progressDialog;
    /**
     * Read from the "title" extra. It is shown in both text views, used by the receiver's path and
     * toast, and used by deleteVideo to build the file name.
     */
    public String videoTitle;
    /**
     * Read from the "video" extra and parsed into the media source URI each time initPlayer runs.
     */
    public String videoUrl;
    public TextView categoryView;
    public TextView titleView;
    public LikeButton downloadButton;
    public LikeButton shareButton;
    public LikeButton whatsappButton;
    public LikeButton instaButton;
    public LikeButton facebookButton;
    /**
     * The progress bar and both text fields are looked up inside the progress dialog. Only the
     * download progress callback writes to them.
     */
    public ProgressBar progressBar;
    public TextView percentText, statusText;
    /**
     * Set to true in onCreate. Just before a player is torn down, the value read from player.m()
     * is saved here, and the next initPlayer hands it to the new player through d().
     */
    public boolean playWhenReady;
    /**
     * Null until initPlayer runs, and set back to null after C() in onPause or onStop. onResume
     * tests for null to decide whether it must rebuild.
     */
    public f0 player;
    public PlayerView playerView;
    /**
     * Only the receiver reads this, and nothing in this class sets it.
     */
    public  boolean shareRequested = false;

    public AndroidVideobuddyVideoActivity() {
        // Download-complete receiver; it is created here but never registered.
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // When shareRequested is set, it builds an ACTION_SEND chooser with the video
                // type, the app name as subject, a text line, and a stream URI for
                // FullScreenVideoStatus/<videoTitle>.mp4. The completion toast appears whether or
                // not that branch runs.
                if (shareRequested) {
                    Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/FullScreenVideoStatus/" + videoTitle + ".mp4");
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, AndroidVideobuddyVideoActivity.this.getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Download Short Videos status for WhatsApp From :  http://play.google.com/store/apps/details?id=" + AndroidVideobuddyVideoActivity.this.getPackageName());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    AndroidVideobuddyVideoActivity.this.startActivity(Intent.createChooser(shareIntent, AndroidVideobuddyVideoActivity.this.getResources().getString(R.string.app_name)));
                }
                Toast.makeText(AndroidVideobuddyVideoActivity.this, videoTitle + " Download Complete", Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * Needs videoUrl from onCreate and an inflated layout, because it looks up video_view on every
     * call. Each call builds a new track selector, data source factory and media source, then
     * assigns a new player to the field.
     */
    public final void initPlayer()
    {
        playerView = findViewById(R.id.video_view);
        playerView.requestFocus();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        // The string returned by c0.D for this context and "VideoBuddy" is passed to p together
        // with the context.
        String userAgent = c0.D(this, "VideoBuddy");
        p dataSourceFactory = new p(this, userAgent);
        s extractorsFactory = new s();
        Uri uri = Uri.parse(videoUrl);
        o videoSource = new o(uri, dataSourceFactory, new g.g.a.a.l0.e(), extractorsFactory, null, 1048576, null);

        // The player is created with the track selector and given the media source through B. Then
        // the saved playWhenReady flag is passed through d.
        player = j_2.i_2.u0(this, trackSelector);
        player.B(videoSource);
        player.d(playWhenReady);

        Object extractorsDefault = g.g.a.a.l0.e.b;
        playerView.setPlayer(player);
    }

    /**
     * Plays the slide animation pair after the default back handling.
     */
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.androidvideobuddyactivity_video);
        // If the intent carries no extras, bundle is null and the getInt call below throws
        // NullPointerException.
        Bundle bundle = getIntent().getExtras();
        // The "id" and "image" extras are read but their values are not kept.
        bundle.getInt("id");
        videoTitle =  bundle.getString("title");
        bundle.getString("image");
        videoUrl =  bundle.getString("video");
        Log.e("video", String.valueOf(videoUrl));

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_layout_user);
        TextView textViewTime = (TextView) findViewById(R.id.text_view_time);
        ImageView imageView = (ImageView) findViewById(R.id.image_view_activity_video);
        categoryView = findViewById(R.id.category_name);
        titleView = (TextView) findViewById(R.id.text_view_activity_video_title);
        // The category and title views both show the video title.
        categoryView.setText(videoTitle);
        titleView.setText(videoTitle);
        downloadButton = (LikeButton) findViewById(R.id.button_download_video_activity);
        shareButton = (LikeButton) findViewById(R.id.button_share_video_activity);
        whatsappButton = (LikeButton) findViewById(R.id.button_whatsapp_video_activity);
        instaButton = (LikeButton) findViewById(R.id.button_insta_video_activity);
        facebookButton = (LikeButton) findViewById(R.id.button_fb_video_activity);

        getApplicationContext();
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).setOrientation(LinearLayoutManager.VERTICAL);

        // Chips layout manager set up field by field; it is not attached to any view.
        Context applicationContext = getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("you have passed null context to builder");
        }
        ChipsLayoutManager chipsLayoutManager = new ChipsLayoutManager(applicationContext);
        chipsLayoutManager.x = true;
        VideoGravityResolver gravityResolver = new VideoGravityResolver(this);
        Objects.requireNonNull(gravityResolver, "gravity resolver couldn't be null");
        chipsLayoutManager.w = gravityResolver;
        chipsLayoutManager.A = 1;
        chipsLayoutManager.B = 6;
        m orientation;
        if (1 == 1) {
            orientation = new d0(chipsLayoutManager);
        } else {
            orientation = new g.c.a.a.l.e(chipsLayoutManager);
        }
        chipsLayoutManager.L = orientation;
        chipsLayoutManager.s = orientation.j();
        chipsLayoutManager.N = chipsLayoutManager.L.b();
        chipsLayoutManager.O = chipsLayoutManager.L.a();
        chipsLayoutManager.K = new AnchorViewState();
        g.c.a.a.l.g_2 orientationState = chipsLayoutManager.s;
        app.chips.ChildViewIterable layoutState = chipsLayoutManager.u;
        m currentOrientation = chipsLayoutManager.L;
        chipsLayoutManager.t = new app.chips.ChipsSnapshot(orientationState, layoutState, currentOrientation);

        // Set before onStart or onResume calls initPlayer, so the first player gets true.
        playWhenReady = true;

        new n();

        // Each listener receives this activity. What it does with it is decided in that listener's
        // class.
        downloadButton.setOnClickListener(new SaveClickListener(this));
        this.shareButton.setOnClickListener(new ShareAllClickListener(this));
        whatsappButton.setOnClickListener(new ShareWhatsappClickListener(this));
        instaButton.setOnClickListener(new ShareInstaClickListener(this));
        facebookButton.setOnClickListener(new ShareFbClickListener(this));
    }

    /**
     * Returns true at once below API 23 or when write access is already granted. Otherwise it
     * fires a permission request with code 1 and returns false, so the caller's action does not
     * run until a later call finds the permission granted.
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
     * Both the folder and the candidate file are made canonical, so "." and ".." segments are
     * resolved before the prefix test. For example, title "clip" gives .../VideoBuddy/clip.mp4 and
     * passes, while "../clip" resolves outside the folder and fails. Appending the separator stops
     * a sibling folder such as VideoBuddyX from matching. If canonicalization throws IOException,
     * the result is false.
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
     * Removes VideoBuddy/<videoTitle>.mp4, taking the name from the field rather than from type.
     * It deletes only when the name passes isInVideoFolder and the file exists.
     */
    public void deleteVideo(String type) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + "VideoBuddy/" + videoTitle + ".mp4");
        if (isInVideoFolder(videoTitle) && file.exists()) {
            file.delete();
        }
        type.equalsIgnoreCase("save");
    }

    /**
     * URL is the source address, Url2 becomes the file base name title, and type is passed
     * unchanged to scanMediaFile and from there to ShareScanListener.
     */
    public void downloadVideo(final String URL, final String Url2, final String type) {

        String title = Url2;
        String url = URL;
        final String TYPE = type;

        // This check runs before any file is touched, so a title that escapes the VideoBuddy
        // folder only produces an "Error" toast.
        if (!isInVideoFolder(title)) {
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            return;
        }

        File mediaFile = new File(Environment.getExternalStorageDirectory() + "/" + "VideoBuddy/" + title + ".mp4");
        // If the file already exists, no download starts. The existing file goes straight to the
        // scan, and so to the share step.
        if (mediaFile.exists()) {

            Toast.makeText(this, "AllReady Save Into Gallery", Toast.LENGTH_SHORT).show();
            scanMediaFile(title, TYPE);

        } else {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.androidvideobuddydownload_dialog);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The dialog window is 900 pixels wide and its height wraps the content.
            progressDialog.getWindow().setLayout(900, LinearLayout.LayoutParams.WRAP_CONTENT);
            progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressCountDown);
            percentText = (TextView) progressDialog.findViewById(R.id.tvCountDownDisplay);
            statusText = (TextView) progressDialog.findViewById(R.id.tvDownloading);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            getApplicationContext();
            g.e.l.a downloaderClient = new g.e.l.a();
            // The timeout values, the tag string and the two helper objects are written onto the
            // static instance f, not onto a new object, so every call writes the same values again
            // before g.e.m.b.a() runs.
            g.e.m.a downloaderSettings = g.e.m.a.f;
            downloaderSettings.a = 30000;
            downloaderSettings.b = 30000;
            downloaderSettings.c = "PRDownloader";
            downloaderSettings.d = downloaderClient;
            downloaderSettings.e = new c();
            g.e.m.b.a();

            String dirPath = Environment.getExternalStorageDirectory() + "/" + "VideoBuddy/";
            String fileName = title + ".mp4";

            // The request is built from the URL, the VideoBuddy folder path and "<title>.mp4", the
            // same path the exists check above used.
            d requestBuilder = new d(url, dirPath, fileName);
            g.e.n.a downloadRequest = new g.e.n.a(requestBuilder);
            // The m and n callbacks have empty bodies. Only the k callback updates the dialog.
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
                    // Works out a whole-number percentage by multiplying by 100L in long
                    // arithmetic before dividing. For example, b=300 and c=1200 gives 30000/1200 =
                    // 25, so the view shows "25%".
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
                    // The dialog is closed before the success toast and the scan, so the
                    // listener's follow-up runs without the dialog on screen.
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }

                    Toast.makeText(AndroidVideobuddyVideoActivity.this, "Video Download Successfully", Toast.LENGTH_SHORT).show();
                    scanMediaFile(title, TYPE);

                }

                @Override
                public void a(g.e.a error) {

                    // title is passed as deleteVideo's type argument. The file deleteVideo removes
                    // is named from the videoTitle field.
                    deleteVideo(title);

                    Toast.makeText(AndroidVideobuddyVideoActivity.this, "Error", Toast.LENGTH_SHORT).show();
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                }
            });
        }
    }


    //scan file to update media gallery

    public void scanMediaFile(String title, String type) {
        // Builds the same VideoBuddy/<title>.mp4 path that downloadVideo writes, and asks the
        // media scanner to index that single file. ShareScanListener receives this activity and
        // the type, such as "save".
        String videoFileName = Environment.getExternalStorageDirectory() + "/" + "VideoBuddy/" + title + ".mp4";
        MediaScannerConnection.scanFile(this, new String[]{videoFileName}, null, new ShareScanListener(this, type));
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_full_screen, menu);
        return true;
    }

    /**
     * For the home item, it runs the default back handling, then finish and the slide animation.
     * Every item, home included, then falls through to the superclass result.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                finish();
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onStart()
    {
        super.onStart();

        // For example, with c0.a = 28 the player is built here, onResume skips because player is
        // set, and onStop tears it down. With c0.a = 23 onResume builds the player and onPause
        // tears it down.
        if (c0.a > 23) {
            initPlayer();
        }

    }

    public void onResume()
    {
        super.onResume();

        // Also rebuilds when player is null, so the field's null state decides whether a player
        // gets built in onResume.
        if (c0.a <= 23 || player == null) {
            initPlayer();
        }
    }

    public void onPause()
    {
        super.onPause();

        if (c0.a <= 23) {
            if (player != null) {
                // The flag is saved from m() before C() runs and the field is cleared, so the next
                // initPlayer can carry it over.
                playWhenReady = player.m();
                player.C();
                player = null;
            }
        }
    }

    public void onStop()
    {
        super.onStop();

        if (c0.a > 23)

        {
            if (player != null) {
                playWhenReady = player.m();
                player.C();
                player = null;
            }
        }
    }

    /**
     * Static share message. It is not read anywhere in this class.
     */
    public static String shareText = "Hi there, I'm using VideoBuddy Video Saver & HD Video Downloader App. \n click to get it now :- \n \n Created By: https://link.example/share1";

}
