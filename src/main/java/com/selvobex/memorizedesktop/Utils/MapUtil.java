/*
 * Builds ACTION_VIEW intents bound by package to one of two map apps, with the destination name
 * URI-encoded into that app's route scheme. The open methods first check, through the application
 * context, that the package is installed and throw ActivityNotFoundException if it is not, so
 * callers must catch it. The underscore variants only build the intent, for callers that start it
 * themselves.
 */
package com.selvobex.memorizedesktop.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.selvobex.memorizedesktop.MemorizeDesktopApplication;

/**
 * Opens a route to a destination in the Gaode or the Tencent map app.
 */
public class MapUtil {
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE_PACKAGE);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(TENCENT_PACKAGE);
    }

    /**
     * Uses the application's package manager, so MemorizeDesktopApplication must already be
     * created. An absent package surfaces as NameNotFoundException and reads as not installed.
     */
    private static boolean isInstalled(String packageName) {
        try {
            MemorizeDesktopApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts Gaode's route to dname; throws ActivityNotFoundException when Gaode is missing.
     */
    public static void openGaoDeNavi(Context context, String dname) {
        if (!isGdMapInstalled()) {
            throw new ActivityNotFoundException(GAODE_PACKAGE);
        }
        context.startActivity(openGaoDeNavi_(context, dname));
    }

    /**
     * Starts Tencent's route to dname; throws ActivityNotFoundException when Tencent is missing.
     */
    public static void openTencentMap(Context context, double dlat, double dlon, String dname) {
        if (!isTencentMapInstalled()) {
            throw new ActivityNotFoundException(TENCENT_PACKAGE);
        }
        context.startActivity(openTencentMap_(context, dlat, dlon, dname));
    }

    public static Intent openGaoDeNavi_(Context context, String dname) {
        // Uri.encode escapes the name, so "A & B" becomes "A%20%26%20B" and cannot break the query
        // string.
        Uri uri = Uri.parse("amapuri://route/plan/?dname=" + Uri.encode(dname) + "&dev=0&t=0");
        return mapIntent(context, uri, GAODE_PACKAGE);
    }

    public static Intent openTencentMap_(Context context, double dlat, double dlon, String dname) {
        // Coordinates are appended in Java's default double format; for example, 39.9 and 116.4
        // give "tocoord=39.9,116.4".
        Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(dname) + "&tocoord=" + dlat + "," + dlon);
        return mapIntent(context, uri, TENCENT_PACKAGE);
    }

    private static Intent mapIntent(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
