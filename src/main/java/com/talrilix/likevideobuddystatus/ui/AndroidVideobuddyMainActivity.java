/*
 * Home screen with a horizontal strip of 12 tags above a fragment area. onCreate turns the
 * parallel tagNames and tagIds arrays into VideoInfo items for TagAdapter, shows
 * AllVideosFragment, and gives the list's click helper an ItemActionDispatcher bound to this
 * activity. showFragment swaps the fragment in frame_content by index. On M and above the screen
 * asks for write access to external storage, and onRequestPermissionsResult keeps asking under
 * request code 2 until the answer is a grant or the system stops offering a rationale.
 */
package com.talrilix.likevideobuddystatus.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.likevideobuddystatus.R;

import app.adapter.TagAdapter;
import app.model2.VideoInfo;
import app.recycler.RecyclerClickHelper;
import app.video.ItemActionDispatcher;
import app.popular.AllVideosFragment;
import app.popular.BannerVideoFragment;
import app.popular.CategoryVideoFragment;
import app.popular.CategoryVideosFragment48;
import app.popular.CategoryVideosFragment79;
import app.popular.PopularFragment;
import app.popular.PopularVideoFragment;
import app.popular.SecondCategoryVideoFragment;
import app.popular.VideoCategory37Fragment;
import app.popular.VideoCategory72Fragment;
import app.popular.VideoCategory7Fragment;
import app.popular.VideoListFragment;

import java.util.ArrayList;
import java.util.List;

public class AndroidVideobuddyMainActivity extends AppCompatActivity
{

    public RecyclerView tagsRecyclerView;
    public LinearLayoutManager layoutManager;
    public TagAdapter tagsAdapter;

    /**
     * These are parallel arrays: index i of each goes into the same VideoInfo. The loop is bounded
     * by tagNames, so tagIds must be at least as long, and both hold 12 entries.
     */
    public String[] tagNames = {"All New Video", "Panjabi", "Gujarati", "Love", "Marathi", "English", "Tamil", "Kannada", "Attitude", "Romantic", "Sad", "Dialog"};
    public String[] tagIds = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    /**
     * Replaced in onCreate by the 12 built tag items before the adapter receives it.
     */
    public List<VideoInfo> items = new ArrayList<>();

    public AndroidVideobuddyMainActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE).edit();

        setContentView(R.layout.androidvideobuddyactivity_main);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        this.setSupportActionBar(toolbar);

        this.getSupportActionBar();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        items = new ArrayList<>();
        for (int i = 0; i < tagNames.length; i++) {
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.title = tagIds[i];
            // title gets the id and url gets the display name, so index 1, for example, gives
            // title "2" and url "Panjabi".
            videoInfo.url = tagNames[i];
            items.add(videoInfo);
        }

        tagsRecyclerView = (RecyclerView) findViewById(R.id.recycle_view_tags_items);
        tagsAdapter = new TagAdapter(items, AndroidVideobuddyMainActivity.this);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the tags scroll sideways, and false
        // keeps them in array order.
        layoutManager = new LinearLayoutManager(this, 0,false);
        tagsRecyclerView.setAdapter(tagsAdapter);
        tagsRecyclerView.setLayoutManager(layoutManager);

        // Must come after the tagsRecyclerView lookup, because every showFragment case calls
        // setVisibility on it; index 0 puts AllVideosFragment in frame_content.
        showFragment(0);

        // reuse the click helper already attached to the list, or attach a new one
        RecyclerClickHelper clickHelper = (RecyclerClickHelper) tagsRecyclerView.getTag(R.id.floating);
        (clickHelper == null ? new RecyclerClickHelper(tagsRecyclerView) : clickHelper).actionListener = new ItemActionDispatcher(this);

        // Runtime permission requests apply from M on, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int result = ContextCompat.checkSelfPermission(getApplicationContext(),
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            boolean permissionGrand = result == PackageManager.PERMISSION_GRANTED;

            // Request code 2 routes the answer to onRequestPermissionsResult.
            if (!permissionGrand)
                ActivityCompat.requestPermissions(AndroidVideobuddyMainActivity.this,
                        new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 2);
        }

    }

    @Override
    public void onRequestPermissionsResult(int paramInt, String[] permissions, int[] grantResults) {
        // Other request codes are ignored. In the test below && binds before ||, so it reads as
        // (non-empty and granted) or (no rationale to show).
        if (paramInt == 2) {

            // A denial or an empty grantResults asks again straight away while the user can still
            // be asked. A grant, or "don't ask again", ends the cycle.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE"))
                return;

            // Reusing code 2 sends the next answer back into this method, which continues the
            // cycle.
            ActivityCompat.requestPermissions(this,
                    new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 2);
        }

    }

    /**
     * Each id from 0 to 11, matching the 12 tags in count, shows the tag list and picks one
     * fragment; showFragment(3), for example, gives CategoryVideosFragment48. Any other id, such
     * as 12 or -1, leaves fragment null, so nothing is replaced and the current content stays.
     */
    public void showFragment(int id) {
        Fragment fragment = null;
        switch (id){

            case 0:
                tagsRecyclerView.setVisibility(View.VISIBLE);
                fragment = new AllVideosFragment();
                break;
            case 1:
                tagsRecyclerView.setVisibility(View.VISIBLE);
                fragment = new PopularVideoFragment();
                break;
            case 2:
                tagsRecyclerView.setVisibility(View.VISIBLE);
                fragment = new VideoCategory7Fragment();
                break;
            case 3:
                tagsRecyclerView.setVisibility(View.VISIBLE);
                fragment = new CategoryVideosFragment48();
                break;
            case 4:
                tagsRecyclerView.setVisibility(View.VISIBLE);
                fragment = new CategoryVideosFragment79();
                break;
            case 5:
                tagsRecyclerView.setVisibility(View.VISIBLE);
                fragment = new VideoListFragment();
                break;
            case 6:
                tagsRecyclerView.setVisibility(View.VISIBLE);
                fragment = new VideoCategory37Fragment();
                break;
            case 7:
                tagsRecyclerView.setVisibility(View.VISIBLE);
                fragment = new BannerVideoFragment();
                break;

            case 8:
                tagsRecyclerView.setVisibility(View.VISIBLE);
                fragment = new SecondCategoryVideoFragment();
                break;
            case 9:
                tagsRecyclerView.setVisibility(View.VISIBLE);
                fragment = new PopularFragment();
                break;
            case 10:
                tagsRecyclerView.setVisibility(View.VISIBLE);
                fragment = new CategoryVideoFragment();
                break;
            case 11:
                tagsRecyclerView.setVisibility(View.VISIBLE);
                fragment = new VideoCategory72Fragment();
                break;


        }
        if (fragment != null ){
            // replace removes whatever fragment is in frame_content, and commit schedules the
            // change instead of running it at once; commit throws if the activity state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE).edit();
    }
}
