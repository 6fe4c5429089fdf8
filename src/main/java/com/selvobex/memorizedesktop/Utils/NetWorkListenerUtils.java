/*
 * The static checks read the active network from ConnectivityManager. An instance samples the
 * device's total received bytes every second and posts a formatted rate to the handler it was
 * given. startShowNetSpeed records a baseline and schedules task, which takes a sample and
 * reschedules itself until its Activity context is destroyed. lastTotalRxBytes and lastTimeStamp
 * carry the previous sample from one run to the next.
 */
package com.selvobex.memorizedesktop.Utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.SystemClock;

import java.util.Locale;

/**
 * Network state checks, and a download speed line sent to a handler about every second.
 */
public class NetWorkListenerUtils {
    private final Context context;
    private final Handler handler;
    private long lastTotalRxBytes;
    private long lastTimeStamp;

    public NetWorkListenerUtils(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, and each check below
     * treats that as false.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileData(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Sends what 100 with the speed text as obj each second, until the page is destroyed or the
     * handler's callbacks are removed.
     */
    public void startShowNetSpeed() {
        // The baseline is taken here so that the first sample, one second later, measures only
        // that second.
        lastTotalRxBytes = TrafficStats.getTotalRxBytes();
        lastTimeStamp = SystemClock.elapsedRealtime();
        handler.postDelayed(task, 1000);
    }

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Only an Activity context ends the loop on its own. With any other context it runs
            // until the handler's callbacks are removed.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                return;
            }
            showNetSpeed();
            handler.postDelayed(this, 1000);
        }
    };

    private void showNetSpeed() {
        long nowTotalRxBytes = TrafficStats.getTotalRxBytes();
        long nowTimeStamp = SystemClock.elapsedRealtime();
        // Bytes per second: 1536 bytes over 1000 ms gives 1536 * 1000 / 1000 = 1536. Math.max
        // keeps the divisor at least 1 ms when two samples share a timestamp.
        long speed = (nowTotalRxBytes - lastTotalRxBytes) * 1000 / Math.max(1, nowTimeStamp - lastTimeStamp);
        lastTotalRxBytes = nowTotalRxBytes;
        lastTimeStamp = nowTimeStamp;
        String text;
        // The steps are powers of 1024: 1023 shows "1023 B/s", 1024 shows "1.0 KB/s", 1536 shows
        // "1.5 KB/s" and 1048576 shows "1.0 MB/s".
        if (speed < 1024) {
            text = speed + " B/s";
        } else if (speed < 1024 * 1024) {
            text = String.format(Locale.US, "%.1f KB/s", speed / 1024f);
        } else {
            text = String.format(Locale.US, "%.1f MB/s", speed / 1024f / 1024f);
        }
        // Receivers tell the speed text apart by what == 100, with the text in obj.
        handler.sendMessage(handler.obtainMessage(100, text));
    }
}
