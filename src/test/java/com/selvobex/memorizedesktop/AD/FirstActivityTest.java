/*
 * Robolectric tests of the launch page: the privacy agreement dialog, what agreeing stores and
 * starts, and how the splash ad reports back. setUp resets the static ad switches and, by
 * reflection, a static context field in AdSdk, so each test starts with the ad SDK uninitialised.
 * launch starts FirstActivity from the package's launcher intent and drains the main looper.
 * stored reads the agreement flag, and tap sends a real touch pair so that clickable parts of the
 * dialog text react as they would to a finger.
 */
package com.selvobex.memorizedesktop.AD;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSdk;
import com.selvobex.memorizedesktop.AD.TouTiao.SplashAdActivity;
import com.selvobex.memorizedesktop.MainActivity;
import com.selvobex.memorizedesktop.MemorizeDesktopApplication;
import com.selvobex.memorizedesktop.R;
import com.selvobex.memorizedesktop.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Static fields outlive a single test, so these switches are set again before each one.
        ADSDK.nowCheckVersion = "GW01";
        ADSDK.mIsGDT = false;
        // The ad SDK stand-in keeps its init in a static: start each test uninitialised.
        Field f = AdSdk.class.getDeclaredField("sContext");
        f.setAccessible(true);
        f.set(null, null);
    }

    private Activity launch() {
        // Asserting the launcher target confirms that the package still launches into
        // FirstActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FirstActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume; idle() then runs posted work, such as showing the
        // dialog.
        Activity a = Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean stored() {
        // Reads the preferences file and key that agreeing is expected to set; an absent key reads
        // as false.
        return app.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("data", false);
    }

    /** Taps the first line of the text view near its start or near its end, as a finger would. */
    private static void tap(TextView v, boolean nearEnd) {
        Layout l = v.getLayout();
        float x = v.getTotalPaddingLeft() + (nearEnd ? l.getLineRight(0) - 2 : l.getLineLeft(0) + 1);
        float y = v.getTotalPaddingTop() + l.getLineBottom(0) / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share a down time and the up comes 50 ms later, which counts as a tap, not a
        // long press.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void agreementDialogRulesAndCancel() {
        Activity first = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView msg = dialog.findViewById(R.id.msg);
        CheckBox box = dialog.findViewById(R.id.start_dialog01_check01);
        assertNotNull(dialog.findViewById(R.id.id_content));

        // Confirming before the box is checked only shows a toast: nothing is stored, the dialog
        // stays open and no page starts.
        dialog.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("请先同意隐私政策！", ShadowToast.getTextOfLatestToast());
        assertFalse(stored());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(first).getNextStartedActivity());

        assertFalse(box.isChecked());
        // A tap at the start of the message must toggle the checkbox without opening any page.
        tap(msg, false);
        assertTrue(box.isChecked());
        assertNull(shadowOf(first).getNextStartedActivity());

        // A tap on a title opens its page and leaves the box as it was.
        tap(msg, true);
        assertTrue(box.isChecked());
        Intent web = shadowOf(first).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith(ADSDK.HOST + "/" + ADSDK.appFlag + "/"));
        assertTrue(web.getStringExtra("title").contains("《"));

        // Cancelling finishes the page and closes the dialog without storing agreement or starting
        // anything.
        dialog.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue(first.isFinishing());
        assertFalse(dialog.isShowing());
        assertFalse(stored());
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void agreeStoresWritesIconsShowsAdThenMainAndLaterLaunchSkipsDialog() throws Exception {
        Activity first = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.start_dialog01_check01)).setChecked(true);
        dialog.findViewById(R.id.tv_sure).performClick();
        idle();
        assertTrue(stored());
        assertFalse(dialog.isShowing());

        // The ten icon files expected in the app's files directory once the user agrees.
        String[] icons = {"navigation", "phone", "network", "openuri", "send_msg", "testnetwork",
                "light", "pic_fixed", "wechat_phone", "quick_all"};
        boolean all = false;
        // Polls up to 200 times with 25 ms sleeps, about 5 s, because the files appear after the
        // click returns. A file of length 0, which includes an absent file, counts as not yet
        // written.
        for (int i = 0; i < 200 && !all; i++) {
            all = true;
            for (String name : icons) {
                File f = new File(app.getFilesDir(), name + ".png");
                all &= f.length() > 0;
            }
            if (!all) Thread.sleep(25);
        }
        assertTrue("ten icons written", all);

        // After agreeing, the splash ad starts first, and the launch page stays open until the ad
        // is done.
        Intent ad = shadowOf(first).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), ad.getComponent().getClassName());
        assertFalse(first.isFinishing());
        Robolectric.buildActivity(SplashAdActivity.class, ad).setup();
        idle();
        // Five seconds of looper time let the ad finish. Only then is MainActivity started and the
        // launch page finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent main = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // With agreement stored, a second launch must show no new dialog and go straight to the
        // splash ad.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Activity again = launch();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        Intent ad2 = shadowOf(again).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), ad2.getComponent().getClassName());
    }

    @Test
    public void splashAdReportsTrueAfterCloseOnlyOnceInitRan() {
        // A one-slot array lets the lambda record the result; null means no report has arrived
        // yet.
        final Boolean[] got = new Boolean[1];
        ADSDK.OnADFinishListener listener = b -> got[0] = b;

        // Before startInit, the ad page reports false and finishes as soon as it has been set up.
        ADSDK.getInstance().showAD(app, true, listener);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SplashAdActivity page = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        idle();
        assertEquals(Boolean.FALSE, got[0]);
        assertTrue(page.isFinishing());

        got[0] = null;
        // After startInit, the ad view fills the container and the result stays unreported until
        // five seconds have passed, when it is true and the page finishes.
        MemorizeDesktopApplication.getInstance().startInit();
        ADSDK.getInstance().showAD(app, true, listener);
        intent = shadowOf(app).getNextStartedActivity();
        page = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        idle();
        ViewGroup container = page.findViewById(R.id.splash_container);
        assertTrue(container.getChildCount() > 0);
        assertNull(got[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Boolean.TRUE, got[0]);
        assertTrue(page.isFinishing());
    }
}
