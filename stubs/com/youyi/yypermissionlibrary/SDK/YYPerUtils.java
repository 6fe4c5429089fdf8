// Stand-in for the permission SDK's helpers, written for this project.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * Permission checks on the application context stored by YYSDK.init.
 */
public class YYPerUtils {
    public static boolean checkHasPermission(String permission) {
        return ContextCompat.checkSelfPermission(YYSDK.getAppContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when external storage may be read. */
    public static boolean hasSD() {
        return checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
