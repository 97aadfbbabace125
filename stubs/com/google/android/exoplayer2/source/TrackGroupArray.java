package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer's TrackGroupArray; only named as a listener parameter type. */
public class TrackGroupArray {
}
