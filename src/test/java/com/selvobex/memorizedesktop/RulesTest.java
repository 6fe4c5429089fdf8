/*
 * Checks two things under Robolectric: the application's record store, and the tappable text in
 * the agreement dialog layout. The store test inserts, updates and deletes Function_Design
 * records. The asserts require that inserting assigns rising ids, that inserting a record that
 * already has an id replaces it, and that deleting goes by id. The text test taps the view through
 * the tap helper. That helper sends a down and an up event at a point worked out from the text
 * layout, then drains the main looper so posted work finishes before the asserts.
 */
package com.selvobex.memorizedesktop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;

import com.chu.mylibrary.CustomView.MyTexttview01;
import com.selvobex.memorizedesktop.Enity.Function_Design;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The function store and the tappable 《…》 text the agreement and tip rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Only the title differs between records, and the type is always "6", so the asserts below can
     * tell rows apart by title alone.
     */
    private static Function_Design record(String title) {
        Function_Design design = new Function_Design();
        design.setTitle(title);
        design.setType("6");
        return design;
    }

    @Test
    public void storeInsertsUpdatesAndDeletesById() {
        MemorizeDesktopApplication store = MemorizeDesktopApplication.getInstance();
        Function_Design a = record("a");
        Function_Design b = record("b");
        store.insertData(a);
        store.insertData(b);
        // The store must fill in ids on insert, positive and rising in insert order.
        assertTrue(a.getId() > 0 && b.getId() > a.getId());
        a.setTitle("a2");
        // Because a now has an id, this insert must replace its row rather than add a third, which
        // the size check of 2 proves.
        store.insertData(a);
        List<Function_Design> all = store.queryAll(Function_Design.class);
        assertEquals(2, all.size());
        // queryAll must return rows in insert order, and the update must leave a in first place.
        assertEquals("a2", all.get(0).getTitle());
        assertEquals("b", all.get(1).getTitle());
        // Deleting must remove only a's row, so b's id is the one left.
        store.deleteData(a);
        all = store.queryAll(Function_Design.class);
        assertEquals(1, all.size());
        assertEquals(b.getId(), all.get(0).getId());
    }

    /** Taps just inside the start of the first line, or the end of the last line. */
    private static void tap(MyTexttview01 view, boolean atEnd) {
        Layout layout = view.getLayout();
        int line = atEnd ? layout.getLineCount() - 1 : 0;
        // Half a pixel in from the line's edge lands on its first or last character. For example,
        // left padding 10 and line right 200 give x = 10 + 199.5 = 209.5.
        float x = view.getTotalPaddingLeft() + (atEnd ? layout.getLineRight(line) - 0.5f : layout.getLineLeft(line) + 0.5f);
        // The middle of the chosen line, shifted by the top padding, so the tap hits that line and
        // not the gap between lines.
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, so the gesture counts as a short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs any click the view posted to the main looper before the caller checks calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapOnPartReportsItBeforeTheClickAndElsewhereOnlyClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.dialog_xy_agreement);
        // Draining the looper lets the inflated text get laid out, so tap can read its line
        // positions.
        shadowOf(Looper.getMainLooper()).idle();
        MyTexttview01 text = activity.findViewById(R.id.msg);
        final List<String> calls = new ArrayList<>();
        text.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String s) {
                calls.add(s);
            }

            @Override
            public void newTextClick02(String s) {
            }
        });
        text.setOnClickListener(v -> calls.add("click"));
        tap(text, true);
        // The order matters: the 《隐私政策》 part must be reported before the view's ordinary click.
        assertEquals(Arrays.asList("《隐私政策》", "click"), calls);
        calls.clear();
        tap(text, false);
        // The start of the first line lies outside any tappable part, so only the ordinary click
        // is recorded.
        assertEquals(Collections.singletonList("click"), calls);
    }
}
