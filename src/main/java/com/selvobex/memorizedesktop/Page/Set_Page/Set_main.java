/*
 * Shows the settings screen. onCreate inflates the set_main layout, then init finds the title bar
 * and registers this activity as its click listener. Only the back button has an effect, which
 * closes the screen; menu and title clicks do nothing.
 */
package com.selvobex.memorizedesktop.Page.Set_Page;

import android.os.Bundle;
import android.view.View;

import com.selvobex.memorizedesktop.R;
import com.selvobex.memorizedesktop.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * @ClassName Set_main
 * @Description 设置主页面
 */
public class Set_main extends BaseActivity implements TitleBarView.onItemClickListener {

    private TitleBarView mSetTurntableTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_main);
        // init must run after setContentView, because findViewById looks the title bar up in the
        // layout that was just inflated.
        init();
    }

    /**
     * @Description 初始化组件
     */
    public void init() {
        mSetTurntableTitlebar = findViewById(R.id.set_turntable_titlebar);
        mSetTurntableTitlebar.setOnItemClickListener(this);
    }


    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
}
