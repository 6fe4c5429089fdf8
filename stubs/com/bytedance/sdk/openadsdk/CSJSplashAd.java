// Stand-in for the ad SDK, written for this project: no network, no tracking.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A loaded splash ad: a plain coloured view with an "广告" label and a "跳过" button. Once shown it
 * reports its click-eye size, counts down and closes by itself, or at once when 跳过 is tapped.
 */
public class CSJSplashAd {
    private static final int COUNTDOWN_SECONDS = 3;
    private static final int[] CLICK_EYE_SIZE_DP = {108, 192};

    public interface Listener {
        void onClickEyeReady(int[] sizeDp);

        void onClose();
    }

    private final FrameLayout mView;
    private final TextView mSkip;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Listener mListener;
    private int mSecondsLeft = COUNTDOWN_SECONDS;
    private boolean mClosed;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecondsLeft--;
            if (mSecondsLeft <= 0) {
                close();
            } else {
                mSkip.setText("跳过 " + mSecondsLeft);
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    CSJSplashAd(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(8 * density);
        mView = new FrameLayout(context);
        mView.setBackgroundColor(Color.rgb(63, 81, 181));

        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setPadding(pad, pad, pad, pad);
        mView.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        mSkip = new TextView(context);
        mSkip.setText("跳过 " + COUNTDOWN_SECONDS);
        mSkip.setTextColor(Color.WHITE);
        mSkip.setPadding(pad, pad, pad, pad);
        mSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        mView.addView(mSkip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public View getView() {
        return mView;
    }

    public int[] getSplashClickEyeSizeToDp() {
        return CLICK_EYE_SIZE_DP;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Adds the ad's view to the container filling it, reports the click-eye size and starts the
     * countdown.
     */
    public void show(ViewGroup container) {
        container.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mListener != null) {
            mListener.onClickEyeReady(CLICK_EYE_SIZE_DP);
        }
        mHandler.postDelayed(mTick, 1000);
    }

    // Closes once: stops the countdown and tells the listener. The view stays where it is.
    private void close() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        mHandler.removeCallbacks(mTick);
        if (mListener != null) {
            mListener.onClose();
        }
    }
}
