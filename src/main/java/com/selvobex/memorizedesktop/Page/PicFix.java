/*
 * Shows a single image full screen. Glide loads it from the string passed in the "datas" intent
 * extra and puts an error drawable in its place if the load fails.
 */
package com.selvobex.memorizedesktop.Page;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selvobex.memorizedesktop.R;
import com.selvobex.memorizedesktop.Utils.BaseActivity;

public class PicFix extends BaseActivity {
    private ImageView mPicfixImg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_fix);
        // The full-screen window flag hides the status bar while the picture is shown.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
    }


    public void init(){
        mPicfixImg=findViewById(R.id.picfix_img);
        String path=getIntent().getStringExtra("datas");

        Glide.with(this)
                .load(path)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Puts the error drawable on the target directly. Returning true tells
                        // Glide the failure is already handled, so Glide does not run its own
                        // failure handling on the target.
                        target.onLoadFailed(ContextCompat.getDrawable(PicFix.this, R.drawable.error));
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide place the loaded drawable into the ImageView
                        // as usual.
                        return false;
                    }
                })
                .into(mPicfixImg);
    }
}
