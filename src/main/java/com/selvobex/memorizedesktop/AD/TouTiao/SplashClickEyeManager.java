/*
 * Manages the splash ad's shrink-to-corner effect: the splash view is scaled down and moved into a
 * small floating window near a bottom corner of the root container. setCSJSplashInfo must run
 * first; it keeps the ad in a soft reference, keeps the splash view and decor size, and computes
 * the small window size. startSplashClickEyeAnimation, or its two-activity variant, then animates
 * the view and, when the animation ends, re-parents it into a fixed-size FrameLayout. The class is
 * a lazily created process-wide singleton, so this state is shared by every caller.
 */
package com.selvobex.memorizedesktop.AD.TouTiao;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.selvobex.memorizedesktop.MemorizeDesktopApplication;

import java.lang.ref.SoftReference;

/**
 * 开屏点睛广告管理类
 */

public class SplashClickEyeManager {
    private static final String TAG = "SplashClickEyeManager";
    /**
     * The soft reference lets the ad object be reclaimed under memory pressure, so getCSJSplashAd
     * can return null even before clearCSJSplashStaticData runs.
     */
    private SoftReference<CSJSplashAd> mCSJSplashAdRef;
    private View mSplashShowView;
    private int[] mOriginSplashPos = new int[2];
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    /**
     * Side gap of the small window, 16dp converted to pixels in the constructor.
     */
    private int mClickEyeViewMargin;
    /**
     * Gap between the small window's bottom edge and the root's bottom edge, 100dp in pixels.
     */
    private int mClickEyeViewMarginBottom;
    private int mClickEyeViewPos; //0是左边，1是右边
    /**
     * Small window size in pixels; it stays 0 until setCSJSplashInfo computes it, and a 0 size
     * would make the animation scale the view to nothing.
     */
    private int mClickEyeViewWidth;
    private int mClickEyeViewHeight;
    private int mClickEyeViewAnimationTime;
    /**
     * Decor size captured in setCSJSplashInfo, used when the container has not been laid out yet
     * and reports a width or height of 0.
     */
    private int mDecorViewWidth;
    private int mDecorViewHeight;
    /**
     * Only stored and returned here; nothing in this class reads it to change behaviour.
     */
    private boolean mIsSupportSplashClickEye = false;

    private SplashClickEyeManager() {
        Context context = MemorizeDesktopApplication.getContext();
        mClickEyeViewMargin = UIUtils.dp2px(context, 16);
        mClickEyeViewMarginBottom = UIUtils.dp2px(context, 100);
        mClickEyeViewPos = RIGHT;
        // The side defaults to right and the animation length to 300 ms.
        mClickEyeViewAnimationTime = 300;
    }

    public static SplashClickEyeManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the lock ensures only one instance is created.
        if (mInstance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (mInstance == null) {
                    mInstance = new SplashClickEyeManager();
                }
            }
        }
        return mInstance;
    }

    private static volatile SplashClickEyeManager mInstance;

    private void initCSJSplashClickEyeViewData(Context context) {
        int screenHeight = UIUtils.getScreenHeightInPx(context);
        int screenWidth = UIUtils.getScreenWidthInPx(context);
        int minScreenSize = Math.min(screenHeight, screenWidth);
        // Prefers the size the ad reports in dp (width, then height); otherwise falls back to 30%
        // of the shorter screen side with a 9:16 portrait shape, e.g. a 1080x2340 screen gives
        // width 324 and height round(324*16/9) = 576.
        if (mCSJSplashAdRef != null && mCSJSplashAdRef.get() != null && mCSJSplashAdRef.get().getSplashClickEyeSizeToDp() != null) {
            mClickEyeViewWidth = UIUtils.dp2px(context, mCSJSplashAdRef.get().getSplashClickEyeSizeToDp()[0]);
            mClickEyeViewHeight = UIUtils.dp2px(context, mCSJSplashAdRef.get().getSplashClickEyeSizeToDp()[1]);
        } else {
            mClickEyeViewWidth = Math.round(minScreenSize * 0.3f);
            mClickEyeViewHeight = Math.round(mClickEyeViewWidth * 16 / 9f);
        }
    }

    public void setCSJSplashInfo(CSJSplashAd splashAd, View splashShowView, View decorView) {
        mCSJSplashAdRef = new SoftReference<>(splashAd);
        mSplashShowView = splashShowView;
        // The splash view's screen position is captured now, before any animation moves it.
        mSplashShowView.getLocationOnScreen(mOriginSplashPos);
        mDecorViewWidth = decorView.getWidth();
        mDecorViewHeight = decorView.getHeight();
        initCSJSplashClickEyeViewData(MemorizeDesktopApplication.getContext());
    }

    /**
     * Only the ad and view references are dropped; the sizes and decor dimensions from the last
     * setCSJSplashInfo remain.
     */
    public void clearCSJSplashStaticData() {
        this.mCSJSplashAdRef = null;
        this.mSplashShowView = null;
    }

    public CSJSplashAd getCSJSplashAd() {
        return mCSJSplashAdRef != null ? mCSJSplashAdRef.get() : null;
    }

    /**
     * Uses the splash view stored by setCSJSplashInfo with a container from another screen, and
     * returns null if either is missing.
     */
    public ViewGroup startSplashClickEyeAnimationInTwoActivity(ViewGroup maskView, AnimationCallBack callBack) {
        if (maskView == null) return null;
        if (mSplashShowView == null) return null;
        return startSplashClickEyeAnimation(mSplashShowView, maskView, callBack);
    }

    /**
     * 执行开屏点睛动画
     *
     * @param splashScreenView   开屏需要动画的View
     * @param splashViewContainer 开屏页面根容器
     * @param callBack          回调，可以为null
     * @return 返回马上要添加进root容器的小view
     */
    public ViewGroup startSplashClickEyeAnimation(View splashScreenView, ViewGroup splashViewContainer, final AnimationCallBack callBack) {
        if (splashScreenView == null || splashViewContainer == null) return null;
        /*
          获取开屏view在window中的位置
         */
        final int[] windowViewPos = new int[2];
        // Screen position taken before re-parenting; it is added back to the target offset when
        // the view moves into its final wrapper.
        splashScreenView.getLocationOnScreen(windowViewPos);

        final Context context = splashViewContainer.getContext();

        /*
         * 1.开屏view的动画是以它左上角的点进行缩放。左上角的那个点是缩放不动的一个点。
         * 比如视频，2倍缩放后，左上角的点依然在原来的位置上。
         * 注意：关于view的x,y方法等等，和在window中的位置有关系。
         * 如果y为300px,那么动画执行完毕，它的y就是0
         */

        int fixedWidth = splashScreenView.getWidth();
        int fixedHeight = splashScreenView.getHeight();

        // A container not yet measured reports 0, so the decor size from setCSJSplashInfo is used
        // instead.
        int rootWidth = splashViewContainer.getWidth() == 0 ? mDecorViewWidth : splashViewContainer.getWidth();
        int rootHeight = splashViewContainer.getHeight() == 0 ? mDecorViewHeight : splashViewContainer.getHeight();

        //开屏view需要缩放的倍数
        float animationScaleX = mClickEyeViewWidth / (float) fixedWidth;
        // Scale factors map the full view onto the small window, e.g. a width of 1080 shrunk to
        // 324 gives 0.3.
        float animationScaleY = mClickEyeViewHeight / (float) fixedHeight;

        //开屏view执行动画后，在window中的x,y坐标
        float animationWindowDistX;
        // On the right side with root width 1080, a 48 px margin and width 324, x is 708; y is the
        // root height minus the bottom margin minus the window height.
        if (mClickEyeViewPos == LEFT) animationWindowDistX = mClickEyeViewMargin;
        else
            animationWindowDistX = rootWidth - mClickEyeViewMargin - mClickEyeViewWidth;
        float animationWindowDistY = rootHeight - mClickEyeViewMarginBottom - mClickEyeViewHeight;

        //将要添加给SplashVideoView的新父亲，一个空的FrameLayout
        final FrameLayout splashViewLayout = new FrameLayout(context);

        //移除开屏view的所有父亲关系，准备添加进新容器
        UIUtils.removeFromParent(splashScreenView);

        //按原宽高把开屏view添加进根容器
        splashViewContainer.addView(splashScreenView, new FrameLayout.LayoutParams(fixedWidth, fixedHeight));
        /*
          获取开屏view，相对于在window中位置，左上角的x,y的距离
         */
        final float currentWindowSplashViewDistX = animationWindowDistX;
        final float currentWindowSplashViewDistY = animationWindowDistY;
        // The pivot is at the top-left, so scaling keeps that corner fixed and x and y alone
        // decide where the shrunk view lands.
        splashScreenView.setPivotX(0.0f);
        splashScreenView.setPivotY(0.0f);
        // With tension 0 the overshoot interpolator never passes the target, so the view settles
        // directly at the corner.
        splashScreenView.animate().scaleX(animationScaleX).scaleY(animationScaleY).x(animationWindowDistX).y(animationWindowDistY)
                .setInterpolator(new OvershootInterpolator(0.0f)).setDuration(mClickEyeViewAnimationTime).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callBack != null) callBack.animationStart(mClickEyeViewAnimationTime);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //移除开屏view，准备添加进splashViewLayout
                UIUtils.removeFromParent(splashScreenView);

                // Scale and position are reset because the view now fills the small FrameLayout,
                // which carries the size and placement instead.
                splashScreenView.setScaleX(1.0f);
                splashScreenView.setScaleY(1.0f);
                splashScreenView.setX(0f);
                splashScreenView.setY(0f);
                /*
                  获取根容器在window中的xy
                 */
                int[] windowRootPos = new int[2];
                splashViewContainer.getLocationOnScreen(windowRootPos);
                /*
                  获取开屏View在时，根容器相对它的坐标，即写死的坐标。
                 */
                float currentRootPosSplashViewDistX = currentWindowSplashViewDistX - windowRootPos[0];
                float currentRootPosSplashViewDistY = currentWindowSplashViewDistY - windowRootPos[1];
                //添加开屏view到splashViewLayout里面
                currentRootPosSplashViewDistX += windowViewPos[0];
                currentRootPosSplashViewDistY += windowViewPos[1];
                splashViewLayout.addView(splashScreenView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                //添加splashViewLayout最终容器给根布局
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mClickEyeViewWidth, mClickEyeViewHeight);
                splashViewContainer.addView(splashViewLayout, layoutParams);
                //执行平移
                splashViewLayout.setTranslationX(currentRootPosSplashViewDistX);
                // The translation places the small window at the container-relative offset
                // computed above.
                splashViewLayout.setTranslationY(currentRootPosSplashViewDistY);

                if (callBack != null) callBack.animationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Returned while the animation is still running; the wrapper is attached to the container
        // only when the animation ends.
        return splashViewLayout;
    }

    /**
     * 开屏是否支持点睛功能
     */
    public boolean isSupportSplashClickEye() {
        return mIsSupportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean supportSplashClickEye) {
        mIsSupportSplashClickEye = supportSplashClickEye;
    }

    /**
     * Optional listener: animationStart receives the duration in milliseconds, and animationEnd
     * fires after the view has been re-parented.
     */
    public interface AnimationCallBack {
        void animationStart(int animationDuration);

        void animationEnd();
    }
}
