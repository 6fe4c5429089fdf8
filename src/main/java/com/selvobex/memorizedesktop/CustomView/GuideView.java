/*
 * Draws a page-wide overlay with a hole over one target view. The Builder fills the fields of a
 * single GuideView. show reads the target's window position, builds a path of the decor's full
 * rectangle plus a circle or rectangle around the target, places the custom view under the target
 * and attaches the overlay to the decor view; onDraw fills that path. hide detaches the children
 * and the overlay. show needs an Activity context, a target view and views already laid out, since
 * unmeasured views report zero size.
 */
package com.selvobex.memorizedesktop.CustomView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * An overlay over the whole page that leaves the target view's area clear and shows a custom view
 * beside it. A tap on the overlay calls the callback.
 */
public class GuideView extends FrameLayout {
    private View targetView;
    private View customGuideView;
    private Direction direction;
    private MyShape shape;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private GuideView(Context context) {
        super(context);
        // A FrameLayout skips onDraw by default; without this the path would never be painted.
        setWillNotDraw(false);
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        int[] target = new int[2];
        targetView.getLocationInWindow(target);
        path.reset();
        // Even-odd filling leaves points inside both the full rectangle and the target shape
        // unpainted, which makes the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, decor.getWidth(), decor.getHeight(), Path.Direction.CW);
        float left = target[0], top = target[1];
        float right = left + targetView.getWidth(), bottom = top + targetView.getHeight();
        if (shape == MyShape.CIRCULAR) {
            // The radius is half the longer side: a 100 by 40 target gets radius 50 at its centre,
            // reaching 30 px above and below it.
            path.addCircle((left + right) / 2, (top + bottom) / 2, Math.max(right - left, bottom - top) / 2, Path.Direction.CW);
        } else {
            path.addRect(left, top, right, bottom, Path.Direction.CW);
        }
        if (customGuideView != null) {
            // For a target at x 20 and 100 wide, RIGHT_BOTTOM gives a left margin of 70 (right 120
            // minus half the width, 50); any other direction, including none, gives 20.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // RIGHT_BOTTOM places the view below the target's right-hand side.
            params.leftMargin = direction == Direction.RIGHT_BOTTOM ? (int) right - targetView.getWidth() / 2 : (int) left;
            params.topMargin = (int) bottom;
            addView(customGuideView, params);
        }
        // Added last to the decor view, so it draws over the page content.
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        // Dropping the custom view lets a later show add it again.
        removeAllViews();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public enum Direction {
        BOTTOM, RIGHT_BOTTOM
    }

    public enum MyShape {
        CIRCULAR, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder setDirection(Direction dir) {
            guideView.direction = dir;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.paint.setColor(color);
            return this;
        }

        public Builder setOnclickListener(final OnClickCallback callback) {
            // The overlay itself takes the click, so a tap anywhere on it, the hole included,
            // reaches the callback.
            guideView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onClickedGuideView();
                }
            });
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
