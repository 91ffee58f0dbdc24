/*
 * Robolectric tests that launch StartActivity and drive its consent dialog. They check the stored
 * "npa" choice and that the splash delay leads to MainActivity. The interstitial is checked
 * through the log lines the InterstitialAd stub writes. Other cases cover the back button, the
 * privacy link, dismissal of the dialog when the activity is destroyed, and how NativeAdsAdapter
 * binds native ads into rows.
 */
package com.sybemex.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.valdario.MainActivity;
import com.valdario.R;
import com.valdario.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ValdarioTest {
    ActivityController<StartActivity> controller;
    StartActivity activity;

    @Before
    public void launch() {
        // Clears the static singleton so each launch builds a new helper on this run's context,
        // instead of reusing one left over from an earlier launch.
        AdHelper.instance = null;
        controller = Robolectric.buildActivity(StartActivity.class).setup();
        activity = controller.get();
    }

    void choose(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    Intent afterSplash() {
        // Advances the main looper by the splash duration so delayed posts run; the next started
        // activity is null if nothing was launched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.getResources().getInteger(R.integer.splashDuration)));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Joins every InterstitialAd log message, with the ad unit id replaced by "unit" and each
     * followed by ";", so one agreeing run gives "load unit npa=0;show unit npa=0;".
     */
    void assertRun(String npa, String ads) {
        assertEquals(npa, activity.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).getString("npa", null));
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) log += item.msg.replace(activity.getString(R.string.appStart_adMob), "unit") + ";";
        assertEquals(ads, log);
    }

    @Test
    public void newUserAgreesAndSplashOpensMain() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A back press must not dismiss the dialog: the user has to choose.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        choose(R.id.consentYes);
        assertFalse(dialog.isShowing());
        // Agreeing stores "0", and both the load and the show carry npa=0.
        assertRun("0", "load unit npa=0;show unit npa=0;");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusalKeptOnLaterLaunchWithoutDialog() {
        choose(R.id.consentNo);
        assertRun("1", "load unit npa=1;show unit npa=1;");
        // Relaunching in the same test keeps earlier log lines, so the second check expects four
        // entries. The shown-dialog count staying at 1 shows that the stored refusal skips the
        // dialog.
        launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertRun("1", "load unit npa=1;show unit npa=1;load unit npa=1;show unit npa=1;");
    }

    @Test
    public void backDuringSplashKeepsMainClosed() {
        // Backing out before choosing means that no activity is started once the splash time
        // passes.
        activity.onBackPressed();
        choose(R.id.consentYes);
        assertNull(afterSplash());
    }

    @Test
    public void privacyPolicyOpensLink() {
        TextView privacy = ShadowDialog.getLatestDialog().findViewById(R.id.privacyPolicy);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        // Tests the underline bit in the paint flags bitmask, not the whole value.
        assertTrue((privacy.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        privacy.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.privacy_link), browser.getDataString());
    }

    @Test
    public void leavingSplashDismissesDialog() {
        // Destroying the activity must also close the consent dialog it showed.
        controller.destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nativeAdsBoundIntoRows() {
        ColorDrawable icon = new ColorDrawable();
        NativeAdsAdapter adapter = new NativeAdsAdapter(activity, new ArrayList<>(Arrays.asList(
                new UnifiedNativeAd("Title", "Body", "Install", "Play", icon), new UnifiedNativeAd("B", "", "", "", null))));
        assertEquals(2, adapter.getItemCount());
        NativeAdsAdapter.NativeAdItemHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        // The order is title, body, social, button: the social view gets the store ("Play") and
        // the button gets the call to action ("Install").
        assertEquals("Title Body Play Install", row.title.getText() + " " + row.body.getText() + " " + row.social.getText() + " " + row.button.getText());
        assertSame(icon, row.icon.getDrawable());
        // A new holder is used so that the null-icon check can't see the drawable bound for row 0.
        row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("B", row.title.getText().toString());
        assertNull(row.icon.getDrawable());
    }
}
