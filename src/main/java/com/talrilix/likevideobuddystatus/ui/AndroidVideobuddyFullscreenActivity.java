/*
 * Plays one video full screen from the URL and title passed as the intent extras "video" and
 * "title". onCreate shows the title, hides the download button, attaches the share and WhatsApp
 * listeners, and builds the bandwidth meter and data source factory that every initializePlayer
 * call reuses. The player is created and released in lifecycle pairs chosen by c0.a: onStart with
 * onStop when it is above 23, and onResume with onPause otherwise. The playWhenReady field carries
 * the player's saved flag from each release to the next build. Leaving by the back key or by the
 * home item uses the slide animations.
 */
package com.talrilix.likevideobuddystatus.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrilix.likevideobuddystatus.R;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.like.LikeButton;

import g.g.a.a.f0;
import g.g.a.a.o0.o;
import g.g.a.a.s0.e;
import g.g.a.a.s0.j_2;
import g.g.a.a.s0.n;
import g.g.a.a.s0.p;
import g.g.a.a.s0.s;
import g.g.a.a.t0.c0;

import app.video.ShareClickListener;
import app.video.WhatsappClickListener;

public class AndroidVideobuddyFullscreenActivity extends AppCompatActivity{


    public TextView categoryNameView, titleView;
    public String videoUrl, videoTitle;
    /**
     * Built once in onCreate and reused on every initializePlayer call, so the player can be
     * rebuilt without building this again.
     */
    public j_2.a dataSourceFactory;
    public PlayerView playerView;
    public LikeButton downloadButton, shareButton, whatsappButton;

    /**
     * Set true in onCreate, then overwritten from player.m() at each release and passed to
     * player.d on the next initializePlayer, so a rebuilt player gets the saved flag.
     */
    public boolean playWhenReady;
    public boolean readyToShare = false;
    /**
     * Null whenever no player is held; onResume, onPause and onStop all branch on that null.
     */
    public f0 player;


    public e bandwidthMeter;

    public AndroidVideobuddyFullscreenActivity() {
        new BroadcastReceiver(){

            @Override
            public void onReceive(Context context, Intent intent) {

                if (readyToShare){
                    Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/FullScreenVideoStatus/"+videoTitle+".mp4");

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Download Short Videos status for WhatsApp From :  " + "http://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.app_name)));
                }

                Toast.makeText(AndroidVideobuddyFullscreenActivity.this, videoTitle+" Download Complete", Toast.LENGTH_LONG).show();


            }

        };
    }

    /**
     * super leaves the screen, with the slide animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the slide pair replaces the default exit animation for this
        // back step.
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.androidvideobuddyactivity_video);

        /*reading the video url and its title*/
        Intent intent = getIntent();
        // The launching intent must carry extras with "title" and "video"; with no extras
        // getExtras returns null and the next line throws.
        Bundle bundle = intent.getExtras();
        videoTitle = bundle.getString("title");
        videoUrl = bundle.getString("video");

        Log.e("video", String.valueOf(videoUrl));

        LinearLayout profileLayout = (LinearLayout) findViewById(R.id.linear_layout_user);
        TextView timeTV = (TextView) findViewById(R.id.text_view_time);
        ImageView imageView = (ImageView) findViewById(R.id.image_view_activity_video);
        categoryNameView = (TextView) findViewById(R.id.category_name);
        titleView = (TextView) findViewById(R.id.text_view_activity_video_title);

        categoryNameView.setText(videoTitle);
        titleView.setText(videoTitle);

        downloadButton = (LikeButton) findViewById(R.id.button_download_video_activity);
        shareButton = (LikeButton) findViewById(R.id.button_share_video_activity);
        whatsappButton = (LikeButton) findViewById(R.id.button_whatsapp_video_activity);
        downloadButton.setVisibility(View.GONE);


        Context mcontext = getApplicationContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext, LinearLayoutManager.VERTICAL,false);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Set here, before onStart or onResume can run, because initializePlayer reads it along
        // with the bandwidthMeter and dataSourceFactory made below.
        playWhenReady = true;
        bandwidthMeter = new n();
        String userAgent = c0.D(AndroidVideobuddyFullscreenActivity.this, "VideoBuddy");
        dataSourceFactory = new p(AndroidVideobuddyFullscreenActivity.this, userAgent);


        shareButton.setOnClickListener(new ShareClickListener(AndroidVideobuddyFullscreenActivity.this));
        whatsappButton.setOnClickListener(new WhatsappClickListener(AndroidVideobuddyFullscreenActivity.this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_full_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The home item leaves the same way the back key does, with the slide animation, and the
        // item is still passed to super, whose result is returned.
        if (id == android.R.id.home) {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause. If c0.a is 23, the player is made here and released in onPause. If
        // c0.a is 24, onStart has already made it, so player is non-null and this check skips a
        // second build; a null player still gets one.
        if ((c0.a <= 23 || player == null)) {
                initializePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop: above 23 the player lives from onStart until onStop.
        if (c0.a > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (c0.a <= 23) {
            if (player != null) {
                // Reading m() before C() lets the next initializePlayer restore the same flag, and
                // nulling the field tells onResume to rebuild.
                playWhenReady = player.m();
                player.C();
                player = null;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (c0.a > 23) {
            if (player != null) {
                // Same save, release and null sequence as onPause, for the branch where c0.a is
                // above 23.
                playWhenReady = player.m();
                player.C();
                player = null;
            }
        }
    }

    public final void initializePlayer () {

        playerView = (PlayerView) findViewById(R.id.video_view);
        playerView.requestFocus();

        // Each call builds a new player whose DefaultTrackSelector wraps the shared
        // bandwidthMeter.
        player = f.b.k.j_2.i_2.u0(this, new DefaultTrackSelector(new g.g.a.a.q0.a.a_2(bandwidthMeter)));

        playerView.setPlayer(player);

        player.d(playWhenReady);

        g.g.a.a.l0.e eventLogger = new g.g.a.a.l0.e();

        Log.e("Video Url", videoUrl);
        // The source is rebuilt from videoUrl each time, with the factory from onCreate and a new
        // logger, and it is handed to B only after the view and the flag are set.
        o videoSource = new g.g.a.a.o0.o(Uri.parse(videoUrl), dataSourceFactory, eventLogger, new s(),
                null, 1048576, null);

        player.B(videoSource);

    }
}
