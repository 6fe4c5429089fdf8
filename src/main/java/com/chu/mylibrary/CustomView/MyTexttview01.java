package com.chu.mylibrary.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView whose 《…》 parts (and any range given to setT_start) are coloured and can be tapped.
 * A tap on a part reports the part's text to newTextClick at once; the view's own click listener
 * runs after it, as for any tap on the view.
 */
public class MyTexttview01 extends TextView {
    private int color = Color.parseColor("#2196F3");
    /**
     * Ranges added by setT_start, as {start, end} with end excluded. Null while the TextView
     * constructor sets the XML text, before this class's fields exist.
     */
    private List<int[]> extra = new ArrayList<>();
    /**
     * The coloured ranges of the current text, without duplicates.
     */
    private List<int[]> parts = new ArrayList<>();
    private OnclickColorTextListner onclickColorTextListner;
    /**
     * The click of the last tap, posted on ACTION_UP; a direct performClick takes its place.
     */
    private Runnable tapClick = new Runnable() {
        @Override
        public void run() {
            performClick();
        }
    };

    public MyTexttview01(Context context) {
        this(context, null);
    }

    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (extra == null) {
            super.setText(text, type);
            return;
        }
        super.setText(colour(text == null ? "" : text.toString()), BufferType.SPANNABLE);
    }

    /**
     * Finds the parts of s and colours them.
     */
    private SpannableString colour(String s) {
        parts = new ArrayList<>();
        int start = s.indexOf('《');
        while (start >= 0) {
            int end = s.indexOf('》', start);
            if (end < 0) {
                break;
            }
            addPart(start, end + 1);
            start = s.indexOf('《', end);
        }
        for (int[] range : extra) {
            if (range[1] <= s.length()) {
                addPart(range[0], range[1]);
            }
        }
        SpannableString spannable = new SpannableString(s);
        for (int[] range : parts) {
            spannable.setSpan(new ForegroundColorSpan(color), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private void addPart(int start, int end) {
        for (int[] range : parts) {
            if (range[0] == start && range[1] == end) {
                return;
            }
        }
        parts.add(new int[]{start, end});
    }

    /**
     * @return the part under the point (view coordinates), or null
     */
    private int[] partAt(float x, float y) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical((int) y - getTotalPaddingTop() + getScrollY());
        float lx = x - getTotalPaddingLeft() + getScrollX();
        if (lx < layout.getLineLeft(line) || lx > layout.getLineRight(line)) {
            return null;
        }
        // getOffsetForHorizontal gives the nearest caret; step back to the character under lx
        // when that caret is right of lx or at the line's end.
        int offset = layout.getOffsetForHorizontal(line, lx);
        if (offset > layout.getLineStart(line)
                && (offset >= layout.getLineEnd(line) || layout.getPrimaryHorizontal(offset) > lx)) {
            offset--;
        }
        for (int[] range : parts) {
            if (offset >= range[0] && offset < range[1]) {
                return range;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int[] part = partAt(event.getX(), event.getY());
            if (part != null && onclickColorTextListner != null) {
                onclickColorTextListner.newTextClick(getText().subSequence(part[0], part[1]).toString());
            }
            removeCallbacks(tapClick);
            post(tapClick);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        removeCallbacks(tapClick);
        return super.performClick();
    }

    /**
     * @param color the colour of the parts
     */
    public void setT_color(int color) {
        this.color = color;
        setText(getText());
    }

    /**
     * Adds the characters from start to end (end excluded) as one more part.
     */
    public void setT_start(int start, int end) {
        extra.add(new int[]{start, end});
        setText(getText());
    }

    public void setNewclick(OnclickColorTextListner onclickColorTextListner) {
        this.onclickColorTextListner = onclickColorTextListner;
    }

    public interface OnclickColorTextListner {
        void newTextClick(String s);

        void newTextClick02(String s);
    }
}
