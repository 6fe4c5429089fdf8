// Stand-in for the view SDK's toast helper, written for this project.
package com.youyi.yyviewsdklibrary.Dialog.util;

import android.widget.Toast;

import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * Short toasts on the application context stored by YYSDK.init. The four kinds look alike.
 */
public class ToastUtil {
    public static void warning(String text) {
        show(text);
    }

    public static void info(String text) {
        show(text);
    }

    public static void success(String text) {
        show(text);
    }

    public static void err(String text) {
        show(text);
    }

    private static void show(String text) {
        Toast.makeText(YYSDK.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
