package com.talrilix.likevideobuddystatus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the androidvideobuddyactivity_main layout and nothing else.
 */
public class AndroidVideobuddyMainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.androidvideobuddyactivity_main);

    }
}
