// Stand-in for the ad SDK, written for this project: no network, no tracking.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry point of the stand-in: init once, then load splash ads. Loading answers on the main
 * thread and never touches the network.
 */
public class AdSdk {
    private static Context sContext;

    public interface LoadListener {
        void onLoaded(CSJSplashAd ad);

        void onError(String message);
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Reports a new ad, or an error when init has not run, through a post on the main looper.
     * The ad's view is built with the given (usually activity) context.
     */
    public static void loadSplashAd(final Context context, final LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sContext == null) {
                    listener.onError("ad SDK not initialised");
                } else {
                    listener.onLoaded(new CSJSplashAd(context));
                }
            }
        });
    }
}
