/*
 * Robolectric tests for the secondary pages: the web page, settings, the picture viewer and the
 * app search list. Each test builds one activity with setup() and drives it through clicks, text
 * input or fake installed packages. It then checks view state, started intents or toasts. Where a
 * result appears later, the test polls for it: it idles the main looper and sleeps 25 ms, up to
 * 200 times, before reading the result.
 */
package com.selvobex.memorizedesktop.Page;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvobex.memorizedesktop.Page.Set_Page.Set_main;
import com.selvobex.memorizedesktop.R;
import com.selvobex.memorizedesktop.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private Application app;

    @Before
    public void setUp() {
        // Robolectric's application for the test, whose files dir and package manager are used to
        // stage files and apps.
        app = RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in title bar's children: back, title, menu. */
    private static View bar(Activity a, int id, int child) {
        return ((ViewGroup) a.findViewById(id)).getChildAt(child);
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndBackCloses() {
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra("title", "《隐私政策》").putExtra("url", "https://memo.example/x/private.html");
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        idle();
        assertEquals("《隐私政策》", ((TextView) bar(a, R.id.id_title_bar, 1)).getText().toString());
        WebView web = a.findViewById(R.id.webView);
        // ShadowWebView records the URL passed to loadUrl, so the test can check it without
        // loading anything.
        assertEquals("https://memo.example/x/private.html", shadowOf(web).getLastLoadedUrl());
        bar(a, R.id.id_title_bar, 0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsBackCloses() {
        Set_main a = Robolectric.buildActivity(Set_main.class).setup().get();
        bar(a, R.id.set_turntable_titlebar, 0).performClick();
        assertTrue(a.isFinishing());
    }

    private static Drawable pollDrawable(ImageView view) throws InterruptedException {
        // Returns as soon as the image view has a drawable. After 200 tries it returns whatever is
        // there, possibly null. The sleep gives other threads time between main-looper idles.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            idle();
            if (view.getDrawable() == null) Thread.sleep(25);
        }
        return view.getDrawable();
    }

    @Test
    public void pictureShowsFileOrErrorImage() throws Exception {
        // A real 40x30 red PNG written to app storage, so the viewer has a decodable file.
        File png = new File(app.getFilesDir(), "pic.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity a = Robolectric.buildActivity(PicFix.class,
                new Intent(app, PicFix.class).putExtra("datas", png.getAbsolutePath())).setup().get();
        Drawable shown = pollDrawable(a.findViewById(R.id.picfix_img));
        assertNotNull(shown);
        // A drawable not created from the error resource means the file itself was shown.
        assertNotEquals(R.drawable.error, shadowOf(shown).getCreatedFromResId());

        a = Robolectric.buildActivity(PicFix.class, new Intent(app, PicFix.class)
                .putExtra("datas", new File(app.getFilesDir(), "gone.png").getAbsolutePath())).setup().get();
        shown = pollDrawable(a.findViewById(R.id.picfix_img));
        assertNotNull(shown);
        assertEquals(R.drawable.error, shadowOf(shown).getCreatedFromResId());
    }

    private static void addLauncherApp(ShadowPackageManager pm, String pkg, String label) {
        // Adds an activity with a MAIN/LAUNCHER filter and a fixed label, so a query for launcher
        // activities returns it under that label.
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(cn).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cn, filter);
    }

    /** The titles of the rows the list shows, after layout. */
    private static List<String> rows(RecyclerView list) {
        // 20000 pixels tall so every row is bound; otherwise findViewHolderForAdapterPosition
        // returns null for off-screen rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) row.findViewById(com.chu.mylibrary.R.id.chu_recyle01_t1)).getText().toString());
        }
        return titles;
    }

    @Test
    public void appSearchListsFiltersAndLaunches() throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        addLauncherApp(pm, "com.example.alpha", "Alpha Notes");
        addLauncherApp(pm, "com.example.beta", "Beta Maps");
        AppInfo a = Robolectric.buildActivity(AppInfo.class).setup().get();
        RecyclerView list = a.findViewById(R.id.allindo_custom);
        // Polls the same way as pollDrawable until the list has at least one row.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            idle();
            if (list.getAdapter().getItemCount() == 0) Thread.sleep(25);
        }
        List<String> titles = rows(list);
        assertTrue(titles.toString(), titles.contains("Alpha Notes") && titles.contains("Beta Maps"));

        ViewGroup search = a.findViewById(R.id.allinfo_search_view);
        EditText box = null;
        // Stops at the first EditText child of the search view.
        for (int i = 0; box == null; i++) {
            if (search.getChildAt(i) instanceof EditText) box = (EditText) search.getChildAt(i);
        }
        box.setText("Beta");
        idle();
        // After typing "Beta", only the Beta Maps row remains.
        assertEquals(List.of("Beta Maps"), rows(list));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.beta", started.getComponent().getPackageName());

        // Its launcher entry went away after the list was built.
        pm.removeActivity(new ComponentName("com.example.beta", "com.example.beta.Main"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("无法打开此应用", ShadowToast.getTextOfLatestToast());
        // The failed open shows the toast and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        // A long press brings back the full list; a tap then opens the row that it shows.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        titles = rows(list);
        // The position is looked up by title because the full list's order is not set by this
        // test.
        list.findViewHolderForAdapterPosition(titles.indexOf("Alpha Notes")).itemView.performClick();
        assertEquals("com.example.alpha", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
    }
}
