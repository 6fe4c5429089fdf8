/*
 * Serves as the process-wide store and helper. onCreate records the screen size, opens the
 * preferences file and the SQLite database, starts one SDK and begins tracking live activities, so
 * the methods that use preferences or the database need onCreate to have run first. Typed
 * preference reads return false or 0 for missing keys. Function records pass through queryAll,
 * insertData and deleteData on a single table, and exit finishes the tracked activities. The ad
 * SDK is started separately, through startInit.
 */
package com.selvobex.memorizedesktop;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.selvobex.memorizedesktop.AD.ADSDK;
import com.selvobex.memorizedesktop.Enity.AppInfo;
import com.selvobex.memorizedesktop.Enity.Function_Design;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's settings (SharedPreferences), the stored functions (SQLite) and the list of open
 * pages.
 */
public class MemorizeDesktopApplication extends Application {
    /**
     * Set in onCreate, so getInstance and getContext return null until the system has created the
     * application.
     */
    private static MemorizeDesktopApplication instance;
    /**
     * Screen size in pixels. It is written only in onCreate, so it holds the size at process
     * start.
     */
    public static int mWidth;
    public static int mHeight;
    private static final String TABLE = "function_design";
    /**
     * Activities from onActivityCreated to onActivityDestroyed, in creation order. exit works on a
     * copy of this list.
     */
    private final List<Activity> activityList = new ArrayList<>();
    private SharedPreferences preferences;
    private SQLiteDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        preferences = getSharedPreferences("memorize_data", MODE_PRIVATE);
        // Version 1 with an empty onUpgrade, so the table is created only when the database file
        // is first made. The writable database is opened right away, during application start.
        database = new SQLiteOpenHelper(this, "memorize.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The columns mirror the fields of Function_Design. queryAll and insertData name
                // them by string, so renaming a column means changing all three places.
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, type TEXT,"
                        + " message TEXT, time TEXT, data01 TEXT, data02 TEXT, data03 TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        // Started on every launch, unlike the ad SDK, which waits for startInit.
        YYSDK.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing destroyed pages keeps exit from finishing activities that are already
                // gone.
                activityList.remove(activity);
            }
        });
    }

    public static MemorizeDesktopApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Starts what may only start after the user agreed to the privacy policy.
     */
    public void startInit() {
        // FirstActivityTest expects the splash ad to report false until this has been called.
        ADSDK.getInstance().init(this);
    }

    public boolean getBooleanData(String key) {
        // Missing keys read as false.
        return preferences.getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getIntData(String key) {
        // Missing keys read as 0, so a counter kept here starts from zero.
        return preferences.getInt(key, 0);
    }

    public void setIntData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * An alias of getIntData over the same keys, so "quickcount" written through setIntegerData
     * reads the same through getIntData.
     */
    public int getIntegerData(String key) {
        return getIntData(key);
    }

    public void setIntegerData(String key, int value) {
        setIntData(key, value);
    }

    /**
     * All stored functions, oldest first.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> queryAll(Class<T> tClass) {
        List<Function_Design> list = new ArrayList<>();
        // Ordering by the autoincrement id gives insertion order. try-with-resources closes the
        // cursor even if a column lookup throws.
        try (Cursor cursor = database.query(TABLE, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                Function_Design design = new Function_Design();
                // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks the
                // column, rather than reading a wrong index.
                design.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                design.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                design.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                design.setMessage(cursor.getString(cursor.getColumnIndexOrThrow("message")));
                design.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                design.setData01(cursor.getString(cursor.getColumnIndexOrThrow("data01")));
                design.setData02(cursor.getString(cursor.getColumnIndexOrThrow("data02")));
                design.setData03(cursor.getString(cursor.getColumnIndexOrThrow("data03")));
                list.add(design);
            }
        }
        // tClass is not consulted; the list holds Function_Design objects whatever class is
        // passed.
        return (List<T>) list;
    }

    /**
     * Inserts a record that has no id yet and gives it one; writes back a record that has one.
     */
    public void insertData(Function_Design design) {
        ContentValues values = new ContentValues();
        values.put("title", design.getTitle());
        values.put("type", design.getType());
        values.put("message", design.getMessage());
        values.put("time", design.getTime());
        values.put("data01", design.getData01());
        values.put("data02", design.getData02());
        values.put("data03", design.getData03());
        // insert returns the new row id, or -1 if the insert fails. Storing it makes the next call
        // with the same object take the update branch instead of adding a second row.
        if (design.getId() == 0) {
            design.setId(database.insert(TABLE, null, values));
        } else {
            // If no row has this id, update changes nothing and no row is added.
            database.update(TABLE, values, "id = ?", new String[]{String.valueOf(design.getId())});
        }
    }

    public void deleteData(Function_Design design) {
        // A record whose id is still 0 matches no row, so deleting an unsaved record has no
        // effect.
        database.delete(TABLE, "id = ?", new String[]{String.valueOf(design.getId())});
    }

    /**
     * Writes the bitmap to files/name.png and returns that path.
     */
    public String saveBitmapToAppFile(Bitmap bitmap, String name) {
        // A repeated name overwrites the earlier file of that name.
        File file = new File(getFilesDir(), name + ".png");
        // On an IOException the stack trace is printed and the path is still returned, so the file
        // at that path may be missing or partly written.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    public void CopyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is also used as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /**
     * Finishes every open page of the app.
     */
    public void exit() {
        // Iterates over a copy so that removals made by onActivityDestroyed cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }

    /**
     * Installed apps that have a launcher entry.
     */
    public List<AppInfo> getInstalledAppList(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfo> list = new ArrayList<>();
        // Each launcher activity gives one entry, so a package with two launcher activities
        // appears twice. Icon and label are loaded from the package manager for every entry.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            list.add(new AppInfo(info.loadIcon(pm), info.loadLabel(pm).toString(), info.activityInfo.packageName));
        }
        return list;
    }
}
