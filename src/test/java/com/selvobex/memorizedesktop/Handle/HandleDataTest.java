/*
 * Drives HandleData's static helpers against the real application store: store is the
 * MemorizeDesktopApplication instance, and saved counts rows in the function table. The main
 * looper is advanced by hand, so the splash ad and any save held back behind it run on the test's
 * clock. The static ad switches are reset before each test because they persist from one test to
 * the next.
 */
package com.selvobex.memorizedesktop.Handle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.selvobex.memorizedesktop.AD.ADSDK;
import com.selvobex.memorizedesktop.AD.TouTiao.SplashAdActivity;
import com.selvobex.memorizedesktop.Enity.Function_Design;
import com.selvobex.memorizedesktop.MemorizeDesktopApplication;
import com.selvobex.memorizedesktop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The rules of HandleData that creating and running a function rest on. */
@RunWith(RobolectricTestRunner.class)
public class HandleDataTest {
    private Application app;
    private MemorizeDesktopApplication store;

    @Before
    public void setUp() {
        ADSDK.mIsGDT = false;
        ADSDK.nowCheckVersion = "GW01";
        app = RuntimeEnvironment.getApplication();
        store = MemorizeDesktopApplication.getInstance();
    }

    private int saved() {
        return store.queryAll(Function_Design.class).size();
    }

    @Test
    public void verifyPhoneAcceptsEachFormAndRefusesOthers() {
        // Accepted forms include dashes, inner and leading spaces, eleven digits and "10086".
        // "12345" is refused, so the check is not by length alone.
        for (String ok : new String[]{"123-456-7890", " 1234 5678", "13812345678", "123 4567 8901", "10086"}) {
            assertTrue(ok, HandleData.verify_phone(ok));
        }
        for (String bad : new String[]{"12345", "138-1234-567a", ""}) {
            assertFalse(bad, HandleData.verify_phone(bad));
        }
    }

    @Test
    public void countReturnsTheValueBeforeTheIncrement() {
        // count returns the stored value and then stores it plus one, so two calls give 0 and 1
        // and leave 2 behind.
        assertEquals(0, (int) HandleData.count("navigation"));
        assertEquals(1, (int) HandleData.count("navigation"));
        assertEquals(2, store.getIntData("navigation"));
    }

    @Test
    public void adGateOpensFromQuickcountThreeToSix() {
        // With quickcount at 2, save_op saves at once, raises the count to 3 and starts no ad.
        store.setIntegerData("quickcount", 2);
        HandleData.save_op("导航0", "0", "a");
        assertEquals(1, saved());
        assertEquals(3, store.getIntegerData("quickcount"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // At 6, with the ad SDK started, the save is held back and the splash ad page is started
        // instead.
        store.setIntegerData("quickcount", 6);
        store.startInit();
        HandleData.save_op("导航1", "0", "b");
        assertEquals(1, saved());
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), ad.getComponent().getClassName());
        SplashAdActivity page = Robolectric.buildActivity(SplashAdActivity.class, ad).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ViewGroup) page.findViewById(R.id.splash_container)).getChildCount() > 0);
        assertEquals(1, saved()); // nothing saved while the ad shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // 3 s countdown, then the click-eye animation
        assertEquals(2, saved());
        assertTrue(ShadowToast.showedToast("感谢支持！"));
        // Once the ad has finished and the held save has run, quickcount is back to 1.
        assertEquals(1, store.getIntegerData("quickcount"));

        // With mIsGDT true, the same count of 6 saves at once and starts no ad.
        ADSDK.mIsGDT = true;
        store.setIntegerData("quickcount", 6);
        HandleData.save_op("导航2", "0", "c");
        assertEquals(3, saved());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
