package com.selvobex.memorizedesktop.AD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.AdSdk;
import com.selvobex.memorizedesktop.AD.TouTiao.SplashAdActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ad wrapper: the channel settings, the agreement pages' address, and showing an ad
 * through SplashAdActivity.
 */
public class ADSDK {
    /** Base address of the agreement pages. */
    public static String HOST = "https://memo.example";
    /** The app's folder under HOST. */
    public static String appFlag = "memorizedesktop";
    /** Store channel of this build; HW, HO and H0 prefixes change behaviour. */
    public static String nowCheckVersion = "GW01";
    /** When true no ads are offered. */
    public static boolean mIsGDT = false;

    private static final ADSDK sInstance = new ADSDK();

    // Listeners of ads still on screen, by the id passed to the ad page.
    private final Map<Integer, OnADFinishListener> mListeners = new HashMap<>();
    private int mNextId;

    public static ADSDK getInstance() {
        return sInstance;
    }

    /** Called once the user has consented. */
    public void init(Context context) {
        AdSdk.init(context);
    }

    /**
     * Opens the ad page. The listener is called once: true after a shown ad closed, false when no
     * ad could be loaded.
     */
    public void showAD(Context context, boolean isSplash, OnADFinishListener listener) {
        int id = ++mNextId;
        mListeners.put(id, listener);
        Intent intent = new Intent(context, SplashAdActivity.class);
        intent.putExtra(SplashAdActivity.EXTRA_AD_ID, id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Called by the ad page; only the first call for an id reaches its listener. */
    public void finishAD(int id, boolean result) {
        OnADFinishListener listener = mListeners.remove(id);
        if (listener != null) {
            listener.result(result);
        }
    }

    public interface OnADFinishListener {
        void result(boolean b);
    }
}
