/*
 * Draws a circular image scaled to the view's width and lays a rotating sweep-gradient disc over
 * it. onMeasure computes the bitmap scale factor and builds the gradient, whose centre depends on
 * the measured width. onDraw applies both through local matrices each frame. setDegrees stores a
 * new angle and calls postInvalidate, so the rotation can be driven from a non-UI thread. onDraw
 * relies on onMeasure having created mSweepGradient, which the view lifecycle does before the
 * first draw.
 */
package com.selvobex.memorizedesktop.CustomView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.selvobex.memorizedesktop.R;

/**
 * 这个是本控件原理：
 * 1.先用BitmapShader画出缩放后的圆形图片，再用SweepGradient在上面画一个整圆。
 * 2.控制SweepGradient的旋转角度，来转动整个圆圈。
 */
public class ShaderView3 extends View {

    /**
     * mWidth serves as both diameter and centre source, and the height is ignored: a width of 300
     * gives centre (150,150) and radius 150.
     */
    private int mWidth,degrees=0;
    private Bitmap mBitmap;
    private Paint mBitmapPaint,mSweepPaint;
    private float mScale;
    private BitmapShader mBitmapShader;
    private SweepGradient mSweepGradient;
    Matrix mSweepMatrix = new Matrix();
    Matrix mBitmapMatrix= new Matrix();

    public void setDegrees(int degrees) {
        this.degrees = degrees;
        postInvalidate();
    }
    public ShaderView3(Context context){
        super(context);
        init();
    }

    public ShaderView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mSweepPaint = new Paint();
        mBitmapPaint = new Paint();
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.circle);
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
        mBitmapPaint.setShader(mBitmapShader);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = getMeasuredWidth();
        // Multiplying by 1.0f first avoids integer division: a 200 px bitmap in a 300 px view
        // gives 1.5, not 1.
        mScale = 1.0f*mWidth/mBitmap.getWidth(); //这样就得到 缩放时需要的 倍数
        // The gradient fades from the opaque parsed colour to one with alpha 10, so one side of
        // the ring is nearly transparent.
        mSweepGradient = new SweepGradient(mWidth/2, mWidth/2, new int[]{Color.parseColor("#938048"), Color.argb(10, 30, 0, 0)}, null);
        mSweepPaint.setShader(mSweepGradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mBitmapMatrix.setScale(mScale, mScale);
        mBitmapShader.setLocalMatrix(mBitmapMatrix);
        // Rotating about the centre turns the whole sweep; degrees 90 shifts it a quarter turn
        // clockwise in screen coordinates.
        mSweepMatrix.setRotate(degrees,mWidth/2, mWidth/2);
        mSweepGradient.setLocalMatrix(mSweepMatrix); //这里就是设置 初始角度 时刻旋转角度
        // Order matters: the image is drawn first and the gradient disc is painted on top of it.
        canvas.drawCircle(mWidth/2, mWidth/2,mWidth/2,mBitmapPaint);
        canvas.drawCircle(mWidth/2, mWidth/2, mWidth/2, mSweepPaint);
    }
}
