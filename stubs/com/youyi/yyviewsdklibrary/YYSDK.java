// Stand-in for the view SDK's entry point, written for this project.
package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.DialogInterface;
import android.widget.EditText;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;

/**
 * Holds the application context and shows the plain dialogs the app asks for.
 */
public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();
    private static Context appContext;

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    /** Called once by the application; ToastUtil and YYPerUtils read this context. */
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * A two-button dialog. Each button closes it and calls its listener (if any).
     * cancelable: back closes it; cancelOutside: a tap outside closes it. Neither calls a listener.
     */
    public void showSure(Context context, String title, String content, String cancelText, String sureText,
                         boolean cancelable, boolean cancelOutside,
                         final OnConfirmListener confirmListener, final OnCancelListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                    }
                })
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                })
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }

    /** A dialog with one text field holding text; OK passes what is typed. */
    public void showEdit(Context context, String title, String hint, String text, final OnInputConfirmListener listener) {
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setText(text);
        editText.setSingleLine(true);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirm(editText.getText().toString());
                        }
                    }
                })
                .show();
    }

    /** Lists the permissions the app requests, as the package manager reports them. */
    public void jumpShareList(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    sb.append(permission).append("\n");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always known; leave the list empty if not.
        }
        if (sb.length() == 0) {
            sb.append("本应用未申请任何权限");
        }
        new AlertDialog.Builder(context)
                .setTitle("个人信息与权限清单")
                .setMessage(sb.toString().trim())
                .setPositiveButton("确定", null)
                .show();
    }

    /** Lists the third-party libraries the app carries and what each receives. */
    public void jumpShareSDK(Context context) {
        String content = "1. Glide（图片加载）：接收要显示的图片文件路径，在本机解码显示，不收集个人信息。\n\n"
                + "2. AndroidX（界面与兼容组件）：在本机运行，不接收个人信息。\n\n"
                + "3. 广告SDK（本地替身，不联网）：接收广告位编号和展示广告的页面，不收集个人信息。";
        new AlertDialog.Builder(context)
                .setTitle("第三方信息共享清单")
                .setMessage(content)
                .setPositiveButton("确定", null)
                .show();
    }
}
