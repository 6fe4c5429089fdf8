/*
 * Robolectric tests that drive MainActivity and the pages it opens through the real UI. Each test
 * seeds Function_Design records with rec(), builds the activity with main() or an
 * ActivityController, and lays the grid out at a fixed size so view holders exist. It then clicks
 * tiles, popup rows and dialog buttons. Results are read from the application's started-intent
 * queue through next(), from the latest toast or dialog, and from the store through queryAll.
 * setUp resets the static torch and ad flags and adds one camera; tearDown clears the ad SDK's
 * static context by reflection.
 */
package com.selvobex.memorizedesktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Layout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSdk;
import com.selvobex.memorizedesktop.AD.ADSDK;
import com.selvobex.memorizedesktop.AD.TouTiao.SplashAdActivity;
import com.selvobex.memorizedesktop.Enity.Function_Design;
import com.selvobex.memorizedesktop.Enity.Recyle01;
import com.selvobex.memorizedesktop.Handle.HandleData;
import com.selvobex.memorizedesktop.Page.AppInfo;
import com.selvobex.memorizedesktop.Page.PicFix;
import com.selvobex.memorizedesktop.Page.Quick_Design;
import com.selvobex.memorizedesktop.Page.Set_Page.Set_main;
import com.selvobex.memorizedesktop.Page.Transform;
import com.selvobex.memorizedesktop.Tools.Recyle_Adapter01;
import com.selvobex.memorizedesktop.Utils.FinalData;
import com.selvobex.memorizedesktop.Utils.MyReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Process-wide application, used to seed records, read and write preferences, and reach system
     * services.
     */
    private MemorizeDesktopApplication app;

    @Before
    public void setUp() {
        app = MemorizeDesktopApplication.getInstance();
        // Each test starts from the same torch flag, because the tests that toggle it assert its
        // value after one or two taps.
        FinalData.lightStatus = true;
        // Registers camera "0" with CameraManager so the torch action has a camera id to switch.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // GW01 with GDT off is one of the cases menuIconHiddenForGdtAndHuaweiChannels checks, and
        // it leaves the title-bar menu icon visible, which menuIconShowsAdThenThanksAndResetsCount
        // needs.
        ADSDK.nowCheckVersion = "GW01";
        ADSDK.mIsGDT = false;
    }

    @After
    public void tearDown() throws Exception {
        // startInit() sets the ad SDK's static context; later tests expect it unset.
        Field f = AdSdk.class.getDeclaredField("sContext");
        f.setAccessible(true);
        // The field is static, so both the receiver and the new value passed to set are null.
        f.set(null, null);
    }

    /**
     * Every field is derived from type and message, so assertions can predict them. For example,
     * rec("1", "10086") gets title "T110086", shortcut id "sc110086", sms body "body1", and an 8x8
     * icon saved to app storage under "icon1". Records are inserted in call order, which is the
     * order the grid shows them.
     */
    private Function_Design rec(String type, String message) {
        Function_Design d = new Function_Design();
        d.setTitle("T" + type + message);
        d.setType(type);
        d.setMessage(message);
        d.setData01(app.saveBitmapToAppFile(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "icon" + type));
        d.setData02("sc" + type + message);
        d.setData03("body" + type);
        app.insertData(d);
        return d;
    }

    /**
     * Runs every task on the main looper that is due now, so work posted by clicks and lifecycle
     * calls has finished before the test asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removes and returns the oldest activity intent started through the application that has not
     * been read yet. It returns null when none are left, and tests use that to prove nothing else
     * was launched.
     */
    private static Intent next() {
        return shadowOf(MemorizeDesktopApplication.getInstance()).getNextStartedActivity();
    }

    private static MainActivity main(Intent intent) {
        // setup() runs create, start, resume and visible; the idle afterwards lets work posted
        // during startup run.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // An exact 1080x8000 measure and layout binds every tile of these short grids, so
        // findViewHolderForAdapterPosition does not return null for rows that fit in 8000 pixels.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv;
    }

    private static View tile(Activity a, int i) {
        // Lays the grid out again on each call, so positions reflect any adapter change made since
        // the last lookup.
        return laidOut(a, R.id.main_custom).findViewHolderForAdapterPosition(i).itemView;
    }

    private static String title(Activity a, int i) {
        return ((TextView) tile(a, i).findViewById(R.id.recyle_dialog01_name)).getText().toString();
    }

    private static void tap(Activity a, int i) {
        tile(a, i).performClick();
        idle();
    }

    private static TextView find(View v, String text) {
        // Depth-first search for the first TextView whose text equals text exactly. It returns
        // null when nothing matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Long-presses tile i and taps the popup row with that text. */
    private static void menu(Activity a, int i, String row) {
        tile(a, i).performLongClick();
        idle();
        // The popup is a separate window, so it is looked up among the views added to the window
        // manager. The most recently added one is taken as the popup that the long press just
        // opened.
        ShadowWindowManagerImpl wm = Shadow.extract(a.getWindowManager());
        List<View> views = wm.getViews();
        TextView r = find(views.get(views.size() - 1), row);
        // The row text doubles as the failure message, naming the row that was not found.
        assertNotNull(row, r);
        r.performClick();
        idle();
    }

    private static void confirm() {
        // Clicks the positive button of the most recently shown AlertDialog, then idles so the
        // work its handler posts has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void gridShowsRecordsModesAndReloadsAfterQuickDesign() {
        // Two records give three tiles: one per record, plus the tile at position 2 that opens
        // Quick_Design.
        rec("1", "10086");
        rec("6", "");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity a = c.get();
        RecyclerView grid = laidOut(a, R.id.main_custom);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("T110086", title(a, 0));
        assertEquals("T6", title(a, 1));

        Spinner mode = a.findViewById(R.id.main_mode);
        assertEquals(3, mode.getCount());
        // Span count for each mode index: mode 0 gives 3 columns, 1 gives 2, 2 gives 1. The
        // sequence 1, 2, 0, 2 visits every mode and ends on 2, and each step must store its index
        // under quick_mode.
        int[] spans = {3, 2, 1};
        for (int m : new int[]{1, 2, 0, 2}) {
            mode.setSelection(m);
            idle();
            assertEquals(spans[m], ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(m, app.getIntData("quick_mode"));
        }
        // A fresh activity restores the last stored mode, 2, and with it a one-column grid.
        MainActivity again = main(null);
        assertEquals(2, ((Spinner) again.findViewById(R.id.main_mode)).getSelectedItemPosition());
        assertEquals(1, ((GridLayoutManager) ((RecyclerView) again.findViewById(R.id.main_custom)).getLayoutManager()).getSpanCount());

        tap(a, 2);
        assertEquals(Quick_Design.class.getName(), next().getComponent().getClassName());
        // Saves a record outside the activity. The pause/resume cycle makes the grid reload, so
        // the new tile takes position 2 and the Quick_Design tile moves to 3.
        HandleData.save_op02("新的", "1", "10010");
        c.pause().resume();
        idle();
        assertEquals(4, laidOut(a, R.id.main_custom).getAdapter().getItemCount());
        assertEquals("新的", title(a, 2));
        tap(a, 3);
        assertEquals(Quick_Design.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void tapRunsEachTypesAction() throws Exception {
        // One record per type from 1 to 8, so the tile index equals the type minus one.
        String[][] table = {{"1", "10086"}, {"2", "10010"}, {"3", ""}, {"4", ""}, {"5", "https://memo.example/a"},
                {"6", ""}, {"7", "/sdcard/p.png"}, {"8", ""}};
        for (String[] r : table) rec(r[0], r[1]);
        ComponentName browser = new ComponentName("com.browser", "com.browser.Main");
        // Registers an activity that handles ACTION_VIEW https intents, so the type-5 link intent
        // has an activity that resolves it.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
        MainActivity a = main(null);

        tap(a, 0);
        Intent i = next();
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:10086", i.getDataString());
        tap(a, 1);
        i = next();
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        assertEquals("smsto:10010", i.getDataString());
        assertEquals("body2", i.getStringExtra("sms_body"));
        tap(a, 2);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Type 3 starts no activity and instead shows a dialog with the network-type line.
        assertTrue(((TextView) d.findViewById(R.id.testnetwork_type)).getText().toString().startsWith("当前连接的网络类型是"));
        tap(a, 3);
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", next().getAction());
        tap(a, 4);
        i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://memo.example/a", i.getDataString());
        // The torch flag: true (off) -> on, then back off.
        tap(a, 5);
        assertFalse(FinalData.lightStatus);
        assertEquals("手电筒打开了！", toast());
        tap(a, 5);
        assertTrue(FinalData.lightStatus);
        assertEquals("手电筒关闭了！", toast());
        tap(a, 6);
        i = next();
        assertEquals(PicFix.class.getName(), i.getComponent().getClassName());
        assertEquals("/sdcard/p.png", i.getStringExtra("datas"));
        tap(a, 7);
        assertEquals(AppInfo.class.getName(), next().getComponent().getClassName());
        // next() consumed every launch above. Types 3 and 6 start nothing, so the queue must now
        // be empty.
        assertNull(next());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tileRebindShowsNameAndKeepsEachSelection() {
        List<Recyle01> items = new ArrayList<>();
        // Four items, the first with an empty title; all share one icon and one id.
        for (String t : new String[]{"", "A", "B", "C"}) items.add(new Recyle01(t, R.drawable.add, 1L));
        Recyle_Adapter01 adapter = new Recyle_Adapter01(app, items, false, R.drawable.bianhua01);
        List<String> checks = new ArrayList<>();
        adapter.setClick(new Recyle_Adapter01.onRecyle01Listner() {
            public void longclick(View v, int position) {}
            public void checkclick(boolean on, int position) { checks.add(on + "" + position); }
            public void click(int position) {}
        });
        // The raw cast allows createViewHolder and bindViewHolder to be called without naming the
        // adapter's holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> grid = (RecyclerView.Adapter) adapter;
        RecyclerView.ViewHolder holder = grid.createViewHolder(new FrameLayout(app), 0);
        grid.bindViewHolder(holder, 0); // the add tile has no name
        grid.bindViewHolder(holder, 1);
        // Binding the same holder to a named item after the nameless one must make the name view
        // visible again, so a recycled holder does not keep it hidden.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.recyle_dialog01_name).getVisibility());

        // Select all, untick row 1, then the holder shows rows 2 and 1 again (row 3 is never shown).
        adapter.setData(items, true, true);
        grid.bindViewHolder(holder, 1);
        // In select mode, a click on the tile toggles row 1's box off and reports it once through
        // checkclick as "false1".
        holder.itemView.performClick();
        grid.bindViewHolder(holder, 2);
        CheckBox box = holder.itemView.findViewById(R.id.recyle_dialog01_check01);
        // Row 2 was selected by setData and must show checked on the holder that just showed row
        // 1.
        assertTrue(box.isChecked());
        grid.bindViewHolder(holder, 1);
        // Row 1 keeps its own unticked state across rebinds.
        assertFalse(box.isChecked());
        // Rebinding fires no checkclick, so the click is the only event recorded.
        assertEquals(List.of("false1"), checks);
    }

    private void install(String pkg) {
        // Registers a bare package by name, with no activities, so package-manager lookups for
        // that name find it.
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(p);
    }

    @Test
    public void mapTileFallsBackFromGaodeToTencentToToast() {
        // Each tap checks the installed apps again and stores the branch it took under quick_map:
        // 3 when neither map app is present, 2 for the Tencent map, 1 for Gaode. Once both are
        // installed, Gaode is chosen.
        rec("0", "天安门");
        MainActivity a = main(null);
        tap(a, 0);
        assertNull(next());
        assertEquals("没有安装腾讯地图或者是高德地图", toast());
        assertEquals(3, (int) HandleData.getstatus("quick_map"));

        install("com.tencent.map");
        tap(a, 0);
        assertEquals("com.tencent.map", next().getPackage());
        assertEquals(2, (int) HandleData.getstatus("quick_map"));

        install("com.autonavi.minimap");
        tap(a, 0);
        Intent i = next();
        assertEquals("com.autonavi.minimap", i.getPackage());
        // The place name is URI-encoded into the data of the Gaode intent.
        assertTrue(i.getDataString().contains(android.net.Uri.encode("天安门")));
        assertEquals(1, (int) HandleData.getstatus("quick_map"));
    }

    @Test
    public void addToHomeScreenPinsAndReportsResult() {
        rec("1", "10086");
        MainActivity a = main(null);
        ShortcutManager sm = app.getSystemService(ShortcutManager.class);
        // The host answers the pin request at once through the PendingIntent to MyReceiver.
        menu(a, 0, "添加至主屏幕");
        assertEquals(1, sm.getPinnedShortcuts().size());
        Intent pinned = sm.getPinnedShortcuts().get(0).getIntent();
        assertEquals(Intent.ACTION_DIAL, pinned.getAction());
        assertEquals("tel:10086", pinned.getDataString());
        // The shortcut id is the record's data02, and its intent repeats the tile's dial action.
        assertEquals("sc110086", sm.getPinnedShortcuts().get(0).getId());
        assertEquals("创建成功了", toast());

        // A launcher that never answers: the settings offer after MyReceiver's wait.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            // Removing MyReceiver means no pin result is handled, so only the delayed fallback can
            // run.
            if (w.getBroadcastReceiver() instanceof MyReceiver) app.unregisterReceiver(w.getBroadcastReceiver());
        }
        menu(a, 0, "添加至主屏幕");
        // No dialog appears at once, because the offer is posted with a delay.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Advances main-looper time by six seconds, past that delay, so the settings offer shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals("是否打开创建桌面快捷权限", shadowOf(offer).getTitle().toString());
        confirm();
        // Confirming the offer opens the all-applications settings screen.
        assertEquals(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS, next().getAction());
    }

    @Test
    public void renameAndDeleteKeepGridAndStoreAligned() {
        rec("1", "111");
        rec("1", "222");
        rec("1", "333");
        MainActivity a = main(null);
        menu(a, 1, "更改标题");
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(edit.getWindow().getDecorView(), "T1222")).setText("改名");
        confirm();
        assertEquals("改名", title(a, 1));
        // The new title is stored on the same record, which is still at index 1 in the store.
        assertEquals("改名", app.queryAll(Function_Design.class).get(1).getTitle());

        menu(a, 0, "删除");
        List<Function_Design> stored = app.queryAll(Function_Design.class);
        assertEquals(2, stored.size());
        // Two records remain, plus the Quick_Design tile.
        assertEquals(3, laidOut(a, R.id.main_custom).getAdapter().getItemCount());
        // After the delete, grid order must match store order, and each tile's tap must run its
        // own record rather than the one formerly at that index.
        for (int i = 0; i < stored.size(); i++) assertEquals(stored.get(i).getTitle(), title(a, i));
        assertEquals("改名", title(a, 0));
        tap(a, 0);
        assertEquals("tel:222", next().getDataString());
        tap(a, 1);
        assertEquals("tel:333", next().getDataString());
    }

    @Test
    public void pinnedShortcutsRunTheirRecord() {
        Function_Design net = rec("3", "");
        Function_Design panel = rec("4", "");
        Function_Design torch = rec("6", "");
        // Starting MainActivity with a functionID extra runs that record's action during startup,
        // as a pinned shortcut would.
        main(new Intent(app, MainActivity.class).putExtra("functionID", net.getId()));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(d.findViewById(R.id.testnetwork_type));

        main(new Intent(app, MainActivity.class).putExtra("functionID", panel.getId()));
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", next().getAction());

        // The torch record goes through Transform, which must toggle the torch, toast, and finish
        // itself.
        Transform t = Robolectric.buildActivity(Transform.class,
                new Intent(app, Transform.class).putExtra("functionID", torch.getId())).setup().get();
        assertFalse(FinalData.lightStatus);
        assertEquals("手电筒打开了！", toast());
        assertTrue(t.isFinishing());
    }

    @Test
    public void drawerRowsAndExit() {
        MainActivity a = main(null);
        ViewGroup bar = a.findViewById(R.id.main_titlebar);
        // Child 0 of the title bar opens the drawer.
        bar.getChildAt(0).performClick();
        // The drawer slides in from computeScroll, which runs when the window draws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 2000, Bitmap.Config.ARGB_8888));
        // Five 300 ms steps, each followed by a draw, give the slide time to finish.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            a.getWindow().getDecorView().draw(canvas);
        }
        idle();
        assertTrue(((DrawerLayout) a.findViewById(R.id.main_drawer_layout)).isDrawerOpen(Gravity.START));

        RecyclerView rows = laidOut(a, R.id.set_items);
        assertEquals("问题反馈", ((TextView) find(rows.findViewHolderForAdapterPosition(0).itemView, "问题反馈")).getText());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The feedback row asks for confirmation. Accepting starts a mailto intent and also copies
        // the address to the clipboard.
        confirm();
        assertEquals("mailto:feedback@memo.example", next().getDataString());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("feedback@memo.example", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Expected results for rows 1 to 3, with index 0 unused. Row 1 opens the store page
        // through the intent data. Rows 2 and 3 open WebViewActivity with a url extra built from
        // ADSDK.HOST and appFlag.
        String[] expect = {null, "market://details?id=" + app.getPackageName(),
                ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html"};
        for (int i = 1; i < 6; i++) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            laidOut(a, R.id.set_items).findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
            if (i < 4) {
                Intent n = next();
                assertEquals(expect[i], i == 1 ? n.getDataString() : n.getStringExtra("url"));
                if (i > 1) assertEquals(WebViewActivity.class.getName(), n.getComponent().getClassName());
            } else {
                AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(list != before && list.isShowing());
            }
        }

        // A Set_main started here must close as well when MainActivity's exit button is clicked.
        Activity other = Robolectric.buildActivity(Set_main.class).setup().get();
        a.findViewById(R.id.set_b1).performClick();
        assertTrue(a.isFinishing());
        assertTrue(other.isFinishing());
    }

    private static void tapTip(MainActivity a) {
        TextView tip = a.findViewById(R.id.main_tips);
        Layout l = tip.getLayout();
        float x = tip.getTotalPaddingLeft() + l.getLineRight(0) - 3;
        float y = tip.getTotalPaddingTop() + (l.getLineTop(0) + l.getLineBottom(0)) / 2f;
        long t = SystemClock.uptimeMillis();
        tip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        tip.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void usageTipHidesAndStaysHiddenFromFourthConfirm() {
        // Each of four fresh activities still shows the tip, and confirming the usage dialog hides
        // it in that activity. Only after the fourth confirm is tips02 stored, so a fifth activity
        // starts with the tip gone.
        for (int n = 1; n <= 4; n++) {
            MainActivity a = main(null);
            View tip = a.findViewById(R.id.main_tips);
            assertEquals(View.VISIBLE, tip.getVisibility());
            tapTip(a);
            assertEquals("使用说明", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            confirm();
            assertEquals(View.GONE, tip.getVisibility());
        }
        assertTrue(app.getBooleanData("tips02"));
        assertEquals(View.GONE, main(null).findViewById(R.id.main_tips).getVisibility());
    }

    @Test
    public void menuIconShowsAdThenThanksAndResetsCount() {
        // Initialises the ad SDK; tearDown clears the static context this sets.
        app.startInit();
        // With quickcount at 5, the menu icon starts SplashAdActivity. After four seconds of
        // looper time the thanks toast shows and the count is reset to 0.
        app.setIntegerData("quickcount", 5);
        MainActivity a = main(null);
        ((ViewGroup) a.findViewById(R.id.main_titlebar)).getChildAt(2).performClick();
        Intent ad = next();
        assertEquals(SplashAdActivity.class.getName(), ad.getComponent().getClassName());
        Robolectric.buildActivity(SplashAdActivity.class, ad).setup();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("感谢支持！", toast());
        assertEquals(0, app.getIntegerData("quickcount"));
    }

    @Test
    public void menuIconHiddenForGdtAndHuaweiChannels() {
        // Of these three cases, GDT on or channel HW01 makes the icon INVISIBLE, which keeps its
        // space in the bar. Only GW01 with GDT off shows it.
        Object[][] cases = {{true, "GW01", View.INVISIBLE}, {false, "HW01", View.INVISIBLE}, {false, "GW01", View.VISIBLE}};
        for (Object[] c : cases) {
            ADSDK.mIsGDT = (Boolean) c[0];
            ADSDK.nowCheckVersion = (String) c[1];
            View menu = ((ViewGroup) main(null).findViewById(R.id.main_titlebar)).getChildAt(2);
            // The message names the channel and GDT flag of the failing case.
            assertEquals(c[1] + " " + c[0], c[2], menu.getVisibility());
        }
    }
}
