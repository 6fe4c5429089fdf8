/*
 * Launch screen that gates first use behind a terms and privacy consent dialog, then shows a
 * splash ad and opens MainActivity. onCreate goes fullscreen and calls showTip, which reads a
 * stored consent flag. When the flag is absent, the dialog is built; only a checked box plus the
 * agree button stores the flag, starts background icon caching, starts application init and moves
 * on to the ad. When the flag is already stored, init and the ad start at once. Whatever result
 * the ad reports, jumpMain opens the main screen and finishes this activity.
 */
package com.selvobex.memorizedesktop.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chu.mylibrary.CustomView.MyTexttview01;
import com.chu.mylibrary.Utils01.LayoutDialogUtil;
import com.selvobex.memorizedesktop.Handle.HandleData;
import com.selvobex.memorizedesktop.Handle.HandleFunction01;
import com.selvobex.memorizedesktop.MainActivity;
import com.selvobex.memorizedesktop.MemorizeDesktopApplication;
import com.selvobex.memorizedesktop.R;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class FirstActivity extends Activity {
    private Intent mIntent;
    private static final String TAG = "SplashActivity00";
    /**
     * Holds the consent dialog so that a showing one can be dismissed before a new one is built,
     * and so that the button handlers can close it.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before any content is added to the window, which is
        // why it comes right after super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showTip();
    }

    /**
     * Set on the first accepted agree tap, so repeated taps cannot start the icon caching, the
     * init and the splash ad more than once.
     */
    private boolean agreed;

    private void showTip() {
        // This is false on a fresh install because getFirstVersionData defaults to false, and only
        // the agree path below writes true.
        if (!getFirstVersionData(this)) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDialog(this,R.layout.dialog_xy_agreement);
            // The dialog is not cancelable, so the back key or an outside tap cannot close it and
            // the user must pick cancel or agree.
            mDialog.setCancelable(false);
            TextView content = mDialog.findViewById(R.id.id_content);
            MyTexttview01 msg = mDialog.findViewById(R.id.msg);
            TextView cancelButton = mDialog.findViewById(R.id.tv_cancel);
            TextView agreeButton = mDialog.findViewById(R.id.tv_sure);
            CheckBox checkBox = mDialog.findViewById(R.id.start_dialog01_check01);

            msg.setT_start(14, 20);
            msg.setT_color(Color.GREEN);
            content.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");
            // Clicks on the highlighted titles open the matching web page built from ADSDK.HOST
            // and ADSDK.appFlag; any clicked text not containing the service agreement title opens
            // the privacy page.
            msg.setNewclick(new MyTexttview01.OnclickColorTextListner() {
                @Override
                public void newTextClick(String content) {
                    // Marks the click so that the msg click listener below ignores it instead of
                    // toggling the checkbox.
                    titleClicked = true;
                    if (content.contains("服务协议")) {
                        HandleFunction01.Jump_web(FirstActivity.this, "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                    } else {
                        HandleFunction01.Jump_web(FirstActivity.this, "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                    }
                }

                @Override
                public void newTextClick02(String content) {

                }
            });
            msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One click after a title click is consumed and the flag is reset; any other
                    // tap on the message toggles the consent box.
                    if (titleClicked) {
                        titleClicked = false;
                        return;
                    }
                    checkBox.setChecked(!checkBox.isChecked());

                }
            });


            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the dialog and the activity without storing consent, so the
                    // dialog appears again on the next launch.
                    mDialog.dismiss();
                    finish();
                }
            });
            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreement counts only when the box is checked; otherwise a warning toast is
                    // shown and nothing is stored.
                    if (checkBox.isChecked()) {
                        if (agreed) {
                            return;
                        }
                        agreed = true;
                        // Icon caching runs off the main thread because it decodes and writes ten
                        // bitmaps; it is started only here, on first consent.
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                init_data();
                            }
                        });

                        // Written with commit before the ad starts, so the next launch takes the
                        // else branch and skips the dialog.
                        setFirstVersionData(FirstActivity.this, true);
                        MemorizeDesktopApplication.getInstance().startInit();

                        mDialog.dismiss();
                        showSplashAd();

                    } else {
                        ToastUtil.warning("请先同意隐私政策！");
                    }

                }
            });
        } else {
            // For returning users, consent is already stored, so init and the splash ad start
            // without the dialog or the icon caching.
            MemorizeDesktopApplication.getInstance().startInit();
            showSplashAd();
        }

    }

    /**
     * Set by a title click and cleared by the next msg click.
     */
    private boolean titleClicked;

    private void showSplashAd() {
        // The ad's boolean result is ignored: success and failure both lead to the main screen.
        ADSDK.getInstance().showAD(this,  true,new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean result) {
                jumpMain();

            }
        });
    }

    /**
     * 跳转主界面
     */
    private void jumpMain() {
        startActivity(new Intent(this, MainActivity.class));
        FirstActivity.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key presses are consumed, so the splash flow cannot be left by key while
        // the dialog or the ad is up.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 记录第一次比安装登录
     */
    private void setFirstVersionData(Context context, boolean isFirst) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", MODE_PRIVATE);
        // commit writes synchronously, and this class only ever stores true.
        sp.edit().putBoolean("data", isFirst).commit();
    }

    private boolean getFirstVersionData(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", MODE_PRIVATE);
        return sp.getBoolean("data", false);
    }

    private void init_data() {
        // Each drawable is converted to a bitmap and saved to app storage under its own name; only
        // the first returned path is kept, for the log line below.
        String path =MemorizeDesktopApplication.getInstance().saveBitmapToAppFile(HandleData.Bitmapto(this, R.drawable.navigation),"navigation");
        MemorizeDesktopApplication.getInstance().saveBitmapToAppFile(HandleData.Bitmapto(this, R.drawable.phone), "phone");
        MemorizeDesktopApplication.getInstance().saveBitmapToAppFile(HandleData.Bitmapto(this, R.drawable.network), "network");
        MemorizeDesktopApplication.getInstance().saveBitmapToAppFile(HandleData.Bitmapto(this, R.drawable.openuri), "openuri");
        MemorizeDesktopApplication.getInstance().saveBitmapToAppFile(HandleData.Bitmapto(this, R.drawable.send_msg), "send_msg");
        MemorizeDesktopApplication.getInstance().saveBitmapToAppFile(HandleData.Bitmapto(this, R.drawable.testnetwork), "testnetwork");
        MemorizeDesktopApplication.getInstance().saveBitmapToAppFile(HandleData.Bitmapto(this, R.drawable.light), "light");
        MemorizeDesktopApplication.getInstance().saveBitmapToAppFile(HandleData.Bitmapto(this, R.drawable.pic_fixed), "pic_fixed");
        MemorizeDesktopApplication.getInstance().saveBitmapToAppFile(HandleData.Bitmapto(this, R.drawable.wechat_phone), "wechat_phone");
        MemorizeDesktopApplication.getInstance().saveBitmapToAppFile(HandleData.Bitmapto(this, R.drawable.quick_all), "quick_all");
        Log.d("测试","测试在此"+path);
    }
}
