/*
 * Runs one ad for ADSDK.showAD. onCreate reads the id from the intent and starts a load. A load
 * error ends the page with false, while a loaded ad is shown and its close ends the page with
 * true, after the click-eye animation if the ad reported that ready. Both done and onDestroy
 * answer through ADSDK.finishAD, which passes on only the first answer per id, so the listener
 * hears whichever comes first.
 */
package com.selvobex.memorizedesktop.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSdk;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.selvobex.memorizedesktop.AD.ADSDK;
import com.selvobex.memorizedesktop.R;

/**
 * The ad page: loads one ad, shows it in splash_container and, when it closes, shrinks it into
 * the click-eye corner if the ad supports that. The result goes to ADSDK once.
 */
public class SplashAdActivity extends Activity {
    public static final String EXTRA_AD_ID = "ad_id";

    private int mAdId;
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ad_splash_tt);
        mSplashContainer = findViewById(R.id.splash_container);
        // The default 0 matches no listener, since ADSDK hands out ids from 1.
        mAdId = getIntent().getIntExtra(EXTRA_AD_ID, 0);
        AdSdk.loadSplashAd(this, new AdSdk.LoadListener() {
            @Override
            public void onLoaded(CSJSplashAd ad) {
                showAd(ad);
            }

            @Override
            public void onError(String message) {
                done(false);
            }
        });
    }

    private void showAd(CSJSplashAd ad) {
        // The view is taken once so that the close animation and setCSJSplashInfo both get this
        // same instance.
        final View adView = ad.getView();
        ad.setListener(new CSJSplashAd.Listener() {
            @Override
            public void onClickEyeReady(int[] sizeDp) {
                // Recorded on the shared manager and read back in onClose to choose between
                // animating and closing at once.
                SplashClickEyeManager.getInstance().setSupportSplashClickEye(true);
            }

            @Override
            public void onClose() {
                SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
                if (manager.isSupportSplashClickEye()) {
                    // The page stays open during the animation; the result goes out only when it
                    // ends.
                    manager.startSplashClickEyeAnimation(adView, mSplashContainer, new SplashClickEyeManager.AnimationCallBack() {
                        @Override
                        public void animationStart(int animationDuration) {
                        }

                        @Override
                        public void animationEnd() {
                            done(true);
                        }
                    });
                } else {
                    done(true);
                }
            }
        });
        ad.show(mSplashContainer);
        SplashClickEyeManager.getInstance().setCSJSplashInfo(ad, adView, getWindow().getDecorView());
    }

    private void done(boolean result) {
        ADSDK.getInstance().finishAD(mAdId, result);
        // finish leads to onDestroy, whose false answer for the same id is then dropped.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is ignored: the ad closes through 跳过 or its countdown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A page closed before its ad ended still answers, with false; a second answer is dropped.
        ADSDK.getInstance().finishAD(mAdId, false);
        SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
        super.onDestroy();
    }
}
