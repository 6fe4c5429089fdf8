package com.selvobex.memorizedesktop.Enity;

import android.graphics.drawable.Drawable;

/**
 * An installed app that has a launcher entry.
 */
public class AppInfo {
    public Drawable icon;
    public String label;
    public String package_name;

    public AppInfo(Drawable icon, String label, String package_name) {
        this.icon = icon;
        this.label = label;
        this.package_name = package_name;
    }
}
