/*
 * Drives the home screen under Robolectric. Each test builds the activity with home(), which runs
 * the main looper until it is idle, then clicks views or dialog buttons and reads the intents the
 * application records as started. Offline cases set the shadow connectivity manager's active
 * network to null before building, so the activity shows its static no-internet dialog; setting
 * the captured network back simulates reconnecting. Starts made after a click returns are polled
 * with nextStarted(), and dialogs opened by Back are read as the latest shown dialog. The
 * native-ad fill flag is a static on the ad class, so it is reset after every test.
 */
package com.talrilix.likevideobuddystatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.talrilix.likevideobuddystatus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AndroidVideobuddyHomeActivityTest {
    /**
     * Data string expected when Rate opens the store through the market: scheme; tests that
     * register a resolver for the web page expect the web intent instead.
     */
    static final String MARKET = "market://details?id=com.talrilix.likevideobuddystatus";

    final Context app = RuntimeEnvironment.getApplication();
    final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured when the test instance is built, before any test clears the active network, so
     * offline tests can put it back to simulate reconnecting.
     */
    final NetworkInfo online = connectivity.getActiveNetworkInfo();

    /**
     * The flag lives on the ad class and survives between tests in the same run, so it is cleared
     * after each one to keep later tests from getting a filled ad.
     */
    @After
    public void noFill() {
        NativeAdBase.testFill = false;
    }

    /**
     * Clicks and broadcasts queue work on the paused main looper; without this, assertions would
     * see the state from before that work ran.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started activity's intent; Start and Select's options start it from a Timer's thread, so this waits up to 5 s. */
    static Intent nextStarted() throws InterruptedException {
        // Each pass idles the looper first, so any work waiting on the main thread runs before the
        // check; a null after the deadline makes callers fail when they dereference it.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            // getNextStartedActivity removes the intent it returns, so each call consumes one
            // start and a later call sees only the next one.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        return null;
    }

    AndroidVideobuddyHomeActivity home() {
        // setup() runs the activity through create, start, resume and visible; the idle afterwards
        // lets anything it posted during those steps run before the test inspects it.
        AndroidVideobuddyHomeActivity home = Robolectric.buildActivity(AndroidVideobuddyHomeActivity.class).setup().get();
        idle();
        return home;
    }

    Dialog offlineHome() {
        // Clearing the network before building means the activity finds no connection at startup,
        // which is what raises the no-internet dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home();
        // Read from a static field of the activity, so it always refers to the dialog of the most
        // recently built home screen.
        Dialog dialog = AndroidVideobuddyHomeActivity.noInternetDialog;
        assertTrue(dialog.isShowing());
        // The dialog must not be cancelable, so Back cannot dismiss it while there is no
        // connection.
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    /**
     * Searches the whole window for views with this text and clicks the first match; a missing
     * text throws from get(0), and with duplicate labels the first view in traversal order wins.
     */
    static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    /**
     * Returns the newest dialog Robolectric recorded; the exit tests rely on that being the exit
     * dialog opened by this Back press.
     */
    static Dialog back(AndroidVideobuddyHomeActivity home) {
        home.onBackPressed();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The rate button opens a confirmation AlertDialog, and button is one of the
     * DialogInterface.BUTTON_ constants; the cast assumes that confirmation is the newest dialog.
     */
    static void answerRate(Dialog exitDialog, int button) {
        exitDialog.findViewById(R.id.btn_rate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    // Retry does nothing while offline and closes the dialog once connected.
    @Test
    public void offlineDialogRetryClosesItOnceConnected() {
        Dialog dialog = offlineHome();
        // With no network the retry view must leave the dialog showing.
        dialog.findViewById(R.id.img_views).performClick();
        assertTrue(dialog.isShowing());

        // Only after the captured network is restored does the next retry dismiss the dialog and
        // clear the static flag.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.img_views).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(AndroidVideobuddyHomeActivity.internetMissing);
    }

    // A connectivity broadcast closes the dialog only when the network is connected.
    @Test
    public void connectivityBroadcastClosesOfflineDialog() {
        Dialog dialog = offlineHome();
        // A broadcast while still offline must change neither the dialog nor the flag, so the
        // receiver checks the network itself rather than reacting to the action alone.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(dialog.isShowing());
        assertTrue(AndroidVideobuddyHomeActivity.internetMissing);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(AndroidVideobuddyHomeActivity.internetMissing);
    }

    // With no interstitial ready, Start opens the select screen.
    @Test
    public void startOpensSelect() throws Exception {
        click(home(), "Start");
        assertEquals(AndroidVideobuddySelectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // Share opens the privacy page; rate opens the market, or the web store page when nothing handles market:.
    @Test
    public void shareAndRateOpenTheirPages() throws Exception {
        AndroidVideobuddyHomeActivity home = home();
        click(home, "Privacy Policy");
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals("https://privacy.example/privacy-policy.html", share.getDataString());

        // Activity checks are still off, so the market: intent is recorded as started even though
        // no installed app handles it.
        click(home, "Rate Us");
        assertEquals(MARKET, nextStarted().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.talrilix.likevideobuddystatus"));
        // Only the web URL gets a resolver and activity checks are turned on, so starting the
        // market: intent now throws and the click records a start only if the activity falls back
        // to the web page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(home, "Rate Us");
        assertEquals(web.getDataString(), nextStarted().getDataString());
    }

    // Back opens the exit dialog; Home closes it, Rate asks (Cancel stays, Yes opens the store, or the web store page
    // when nothing handles market:, and finishes), Exit finishes.
    @Test
    public void exitDialogButtons() throws Exception {
        AndroidVideobuddyHomeActivity home = home();
        Dialog exit = back(home);
        assertTrue(exit.isShowing());
        // Home only dismisses the dialog; the activity keeps running.
        exit.findViewById(R.id.home).performClick();
        assertFalse(exit.isShowing());

        // Cancel must start nothing and leave the activity running.
        answerRate(back(home), DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(home.isFinishing());
        // Yes both starts the market: intent and finishes the activity.
        answerRate(back(home), DialogInterface.BUTTON_POSITIVE);
        assertEquals(MARKET, nextStarted().getDataString());
        assertTrue(home.isFinishing());

        // A fresh activity is needed because the previous one is finishing; the resolver and
        // activity checks then force the web fallback, as in the rate test.
        AndroidVideobuddyHomeActivity other = home();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.talrilix.likevideobuddystatus"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        answerRate(back(other), DialogInterface.BUTTON_POSITIVE);
        assertEquals(web.getDataString(), nextStarted().getDataString());
        assertTrue(other.isFinishing());

        other = home();
        // Exit finishes the activity with no confirmation step.
        back(other).findViewById(R.id.btn_exit).performClick();
        assertTrue(other.isFinishing());
    }

    // A filled native ad is bound into Home's container and into the exit dialog.
    @Test
    public void filledNativeAdIsBound() {
        // Set before building so the ad load made during setup is treated as filled and the ad is
        // bound inside setup.
        NativeAdBase.testFill = true;
        AndroidVideobuddyHomeActivity home = home();
        ViewGroup container = home.findViewById(R.id.native_custom_ad_container);
        // The bound ad layout is expected as the container's first child.
        NativeAdLayout ad = (NativeAdLayout) container.getChildAt(0);
        assertEquals("Test advertiser", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        // Binding must also place an AdOptionsView in the ad choices container.
        assertTrue(((ViewGroup) ad.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);

        Dialog exit = back(home);
        // Once the ad is shown in the exit dialog, its loading view is hidden.
        assertEquals(View.GONE, exit.findViewById(R.id.ads_load).getVisibility());
        ViewGroup dialogAds = exit.findViewById(R.id.native_ad_container);
        // Only the last child is checked, so other views may come before the ad layout in the
        // dialog's container.
        assertTrue(dialogAds.getChildAt(dialogAds.getChildCount() - 1) instanceof NativeAdLayout);
    }
}
