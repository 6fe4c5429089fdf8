package com.selvobex.memorizedesktop.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Receives the launcher's answer to a pin request. The callback given to click() gets true when
 * the broadcast arrives, or false once if none arrives within TIMEOUT ms.
 */
public class MyReceiver extends BroadcastReceiver {
    private static final long TIMEOUT = 5000;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Callback callback;

    private static final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            report(false);
        }
    };

    public static void click(Callback cb) {
        handler.removeCallbacks(timeout);
        callback = cb;
        handler.postDelayed(timeout, TIMEOUT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        report(true);
    }

    private static void report(boolean status) {
        handler.removeCallbacks(timeout);
        Callback cb = callback;
        callback = null;
        if (cb != null) {
            cb.result(status);
        }
    }

    public interface Callback {
        void result(boolean status);
    }
}
