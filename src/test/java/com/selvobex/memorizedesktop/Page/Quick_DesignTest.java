/*
 * Robolectric tests for Quick_Design, the page that lists nine function kinds and saves a
 * Function_Design record for the one picked. setUp builds a fresh page for each test and keeps its
 * row list. tap() lays the list out at 320x8000 so holders exist, clicks one row and idles. Input
 * is entered through the latest dialog, and results are read from the store with saved() and
 * last(). The tests cover search filtering, phone and link validation, and the fields of saved
 * records.
 */
package com.selvobex.memorizedesktop.Page;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selvobex.memorizedesktop.AD.ADSDK;
import com.selvobex.memorizedesktop.Enity.Function_Design;
import com.selvobex.memorizedesktop.MemorizeDesktopApplication;
import com.selvobex.memorizedesktop.R;
import com.selvobex.memorizedesktop.Tools.Pop_tools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Creating a function on Quick_Design. */
@RunWith(RobolectricTestRunner.class)
public class Quick_DesignTest {
    private Application app;
    private Quick_Design page;
    private RecyclerView rows;

    @Before
    public void setUp() {
        ADSDK.mIsGDT = true; // keep the ad gate (HandleDataTest) out of these flows
        ADSDK.nowCheckVersion = "GW01";
        // ADSDK's static flags are set before the page is built, so it starts under those values.
        app = RuntimeEnvironment.getApplication();
        page = Robolectric.buildActivity(Quick_Design.class, new Intent(app, Quick_Design.class)).setup().get();
        rows = page.findViewById(R.id.desgin_custom);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int position) {
        // The fixed 320x8000 layout binds all nine rows, so any position can be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 8000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void typeAndOk(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static List<Function_Design> saved() {
        // Returns the records from the store; the tests read the last element as the newest.
        return MemorizeDesktopApplication.getInstance().queryAll(Function_Design.class);
    }

    private static Function_Design last() {
        // Throws if nothing has been saved.
        List<Function_Design> all = saved();
        return all.get(all.size() - 1);
    }

    @Test
    public void searchFiltersRowsAndTapRunsTheMatchingFlow() {
        // Nine function rows before any search.
        assertEquals(9, rows.getAdapter().getItemCount());
        View search = page.findViewById(R.id.design_search);
        // The search bar stays hidden until its open button is clicked.
        page.findViewById(R.id.design_searchopen).performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        ((EditText) ((ViewGroup) search).getChildAt(0)).setText("网络");
        // Filtering happens on setText, with no idle needed before the count is read.
        assertEquals(2, rows.getAdapter().getItemCount()); // 自测网络, 连接网络

        // Grants CHANGE_WIFI_STATE before the tap, so the flow runs with that permission held.
        shadowOf(app).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE);
        tap(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("添加连接网络？", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The first saved record of this run is titled with suffix 0 and stored as type 4.
        assertEquals("4", last().getType());
        assertEquals("连接网络0", last().getTitle());

        // A long press brings back all nine rows, and a tap runs the row that it shows.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        tap(6); // 手电筒开关
        assertEquals("6", last().getType());
    }

    @Test
    public void centerInputDialogTakesTheGivenInputType() {
        // Calls the dialog helper directly with a number input type; the callback only dismisses.
        Pop_tools.showCenter(page, "标题", "提示", InputType.TYPE_CLASS_NUMBER, Gravity.CENTER, (b, s, d) -> d.dismiss());
        EditText input = ShadowDialog.getLatestDialog().findViewById(com.chu.mylibrary.R.id.showpop_center_input);
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
    }

    @Test
    public void navigationTorchAndAppSearchSaveNumberedRecordsWithIcons() {
        tap(0); // 导航
        typeAndOk("天安门");
        Function_Design nav = last();
        assertEquals("0", nav.getType());
        assertEquals("导航0", nav.getTitle());
        assertEquals("天安门", nav.getMessage());
        // The icon is saved as a file in app storage named for the navigation kind.
        assertEquals(app.getFilesDir() + "/navigation.png", nav.getData01());

        tap(6); // 手电筒开关: saved at once
        assertEquals("6", last().getType());
        tap(8); // 本机软件搜索: saved at once
        assertEquals("8", last().getType());
        List<Function_Design> all = saved();
        assertEquals(3, all.size());
        // Each record gets a non-null data02, and consecutive records never share one;
        // MainActivity uses this value as the shortcut id.
        assertNotNull(nav.getData02());
        assertNotEquals(nav.getData02(), all.get(1).getData02());
        assertNotEquals(all.get(1).getData02(), all.get(2).getData02());
    }

    @Test
    public void badPhoneOrUrlWarnsAndSavesNothing() {
        tap(1); // 打电话
        // A five-digit number fails the phone check: a toast is shown and nothing is stored.
        typeAndOk("12345");
        assertEquals("电话格式不对", ShadowToast.getTextOfLatestToast());
        assertTrue(saved().isEmpty());

        tap(5); // 跳转浏览器
        // A link without a scheme is rejected the same way.
        typeAndOk("www.example.com");
        assertEquals("链接格式不对", ShadowToast.getTextOfLatestToast());
        assertTrue(saved().isEmpty());

        tap(1);
        // An 11-digit number passes, and the record is stored as type 1 with the number as its
        // message.
        typeAndOk("13812345678");
        assertEquals("1", last().getType());
        assertEquals("拨号0", last().getTitle());
        assertEquals("13812345678", last().getMessage());
    }

    @Test
    public void smsDialogStaysOpenOnBadNumberAndSavesTextOnGoodOne() {
        tap(2); // 发短信
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.twoedit_e1);
        ((EditText) dialog.findViewById(R.id.twoedit_e2)).setText("马上到");
        phone.setText("123");
        // The confirm button validates first, so a bad number leaves the dialog open and saves
        // nothing.
        dialog.findViewById(R.id.twoedit_sure).performClick();
        idle();
        assertEquals("电话格式不对", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(saved().isEmpty());

        phone.setText("13812345678");
        dialog.findViewById(R.id.twoedit_sure).performClick();
        idle();
        // A valid number closes the dialog and saves the record.
        assertFalse(dialog.isShowing());
        Function_Design sms = last();
        assertEquals("2", sms.getType());
        assertEquals("13812345678", sms.getMessage());
        // The message text is stored in data03, the field MainActivity sends as sms_body.
        assertEquals("马上到", sms.getData03());
    }
}
