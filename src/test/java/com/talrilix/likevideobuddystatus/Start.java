/*
 * Only one hop is followed. After three seconds of main-looper time, whichever activity the
 * launcher started is built from the very intent it recorded, so its extras arrive. If nothing was
 * started, the launcher itself is drawn. Native graphics mode makes drawing the decor view into
 * the bitmap produce real pixels.
 */
package com.talrilix.likevideobuddystatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talrilix.likevideobuddystatus.Activity.AndroidVideobuddySplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: opens the launcher with the video API stand-in running (surefire's
 * run listener starts it), follows
 * the screens it opens for 3 s of the main looper's time, and saves the screen it reaches as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(AndroidVideobuddySplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Null when the launcher has not started anything within the three seconds; the launcher
        // is then the screen drawn.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            // The class is loaded by the name recorded in the intent, and the intent is passed to
            // buildActivity so the next screen sees the same extras it would in the app.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size from setup; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        // Creates the target folder if it is absent; the result is ignored when the folder already
        // exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + activity.getClass().getName() + "; picture: " + file.getAbsolutePath());
    }
}
