/*
 * Shows a web page whose title and address come from the launching intent's "title" and "url"
 * extras. onCreate binds views via initView, makes the title bar's back button close the screen,
 * shows a loading dialog, then loads the address, keeping followed links inside this WebView.
 */
package com.selvobex.memorizedesktop;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class WebViewActivity extends AppCompatActivity {

    private String mUrl;

    TitleBarView mIdTitleBar;
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        // Must run before the title bar and WebView are used, since both fields stay null until it
        // looks them up.
        initView();

        mIdTitleBar.setTitle(title);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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
        });

        LoadingDialog.show(WebViewActivity.this, LoadingDialog.DialogType.CENTER, true, "加载中");

        WebSettings webSettings = mWebView.getSettings();
        //启用js功能
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading here and returning true keeps each clicked link in this WebView instead
                // of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, including later links, so the dialog opened before
                // the first load is closed here.
                LoadingDialog.hidden();
            }
        });
        mWebView.loadUrl(mUrl);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mWebView = findViewById(R.id.webView);
    }
}
