package com.chu.mylibrary.Utils01;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap between rows and between columns and fills the gaps with one colour.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private int rowGap;
    private int columnGap;
    private Paint paint = new Paint();
    private Rect bounds = new Rect();

    /**
     * @param color     the colour of the gaps
     * @param rowGap    gap between rows, in px
     * @param columnGap gap between columns, in px
     * @param alpha     opacity of the colour, in percent
     */
    public DefaultItemDecoration(int color, int rowGap, int columnGap, int alpha) {
        this.rowGap = rowGap;
        this.columnGap = columnGap;
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 100);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            column = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            row = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        }
        // Each column gives up the same width, e.g. 3 columns and a 20 px gap: 0|13, 7|7, 13|0.
        int left = column * columnGap / spanCount;
        int right = columnGap - (column + 1) * columnGap / spanCount;
        int top = row > 0 ? rowGap : 0;
        outRect.set(left, top, right, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        // Fills the space each child's offsets leave around it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            manager.getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            c.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
            c.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, top, left, bottom, paint);
            c.drawRect(right, top, bounds.right, bottom, paint);
        }
    }
}
