/*
 * Static helpers for the rest of the app. The contact dialog, on confirm, copies the support
 * address to the clipboard and opens a mail composer filled with device details. Other helpers
 * start the in-app web page, the app store entry, any given activity or an external URL. The rest
 * render a view off-screen into a bitmap, decode an image file, and split a millisecond count into
 * clock text. No state is kept between calls: each method works only on its arguments and app-wide
 * values such as the screen width and height.
 */
package com.selvobex.memorizedesktop.Handle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.selvobex.memorizedesktop.MemorizeDesktopApplication;
import com.selvobex.memorizedesktop.R;
import com.selvobex.memorizedesktop.Utils.PhoneUtil;
import com.selvobex.memorizedesktop.WebViewActivity;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

public class HandleFunction01 {
    public static void feedback(Context context){
        // Confirm calls sendMail with the same context; the cancel listener is empty, so
        // cancelling has no further effect.
        YYSDK.getInstance().showSure(context,"联系我们","我们的邮箱：feedback@memo.example","取消", "现在去发邮件", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                sendMail(context);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The address is copied and the success toast shown before the intent is built, so it is on
     * the clipboard even when no app handles mailto. Any exception, including one from
     * startActivity, ends in the warning toast.
     */
    private static void sendMail(Context context) {
        try {
            MemorizeDesktopApplication.getInstance().CopyToClipboard("feedback@memo.example");
            ToastUtil.success("邮箱地址复制成功！");
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The body lists the device model and the Android version, then a text from resources,
            // each on its own line.
            String body =  "【手机品牌】" + PhoneUtil.getModel() + "\n【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" + MemorizeDesktopApplication.getContext().getString(R.string.qsn);
            intent.setData(Uri.parse("mailto:feedback@memo.example"));
            //添加主题
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + PhoneUtil.getBrand());
            //内容
            intent.putExtra(Intent.EXTRA_TEXT, body);
            //添加新的任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The new-task flag set above lets this start from the application context, not only
            // from an activity.
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.warning("出错了");
            e.printStackTrace();
        }
    }
    /**
     * Wraps a resource string in 《》. For an app name X the mail subject becomes 《X》 followed by
     * the phone brand.
     */
    private static String getString(int id) {
        return "《"+MemorizeDesktopApplication.getContext().getString(id)+"》";
    }

    /**
     * Title and url travel as extras for WebViewActivity. No new-task flag is added here, so
     * callers pass an activity context.
     */
    public static void Jump_web(Context context,String title,String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 去新版本
     */
    public static void go_new(Context context) {
        // On devices the permission library reports as that brand, the store is searched by the
        // app's display name. Elsewhere the store opens the details page by package name. In both
        // cases a failure to start shows the error toast.
        if (YYPerUtils.isXiaoMi()){
            try{
                //目标市场
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://search?q="+context.getString(R.string.app_name)));
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(marketIntent);
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        }else {
            try {
                //目标市场
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id="+context.getPackageName()));
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(marketIntent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        }

    }

    /**
     * A non-activity context such as the application has no task to join, so the new-task flag is
     * added only in that case.
     */
    public static <T> void Jump_Common(Context context,Class<T> targetActivity) {
        Intent intent =new Intent(context,targetActivity);
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The bitmap is the size of the view's measured layout. If measuring yields zero width or
     * height, createBitmap throws.
     */
    public static Bitmap loadBitmapFromView(View view) {
        //先测量并布局视图，确定宽高
        layoutView(view);
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        // The view is laid out again at its own size before drawing, so its bounds match the
        // canvas.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Width is forced to the app-wide width, while height may grow with the content up to 10000
     * pixels. The final layout at the measured size is what getWidth and getHeight then return.
     */
    private static void layoutView(View view) {
        view.layout(0, 0, MemorizeDesktopApplication.mWidth, MemorizeDesktopApplication.mHeight);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(MemorizeDesktopApplication.mWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, heightSpec);
        int measureWidth = view.getMeasuredWidth();
        int measureHeight = view.getMeasuredHeight();
        view.layout(0, 0, measureWidth, measureHeight);
    }

    /**
     * Returns null when the path cannot be decoded.
     */
    public static Bitmap convertBitmapTo(String image) {
        return BitmapFactory.decodeFile(image);
    }

    /**
     * Does nothing when no installed app can handle the URL.
     */
    public static void openUrlInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Returns clock text and hundredths separately. Example: t = 3723456 ms gives totalSecond
     * 3723, hour 1, minute 2, second 3 and mill 45, so the result is "01:02:03" and "45". Hours do
     * not wrap at 24 and take three digits past 99.
     */
    public static StringBuilder[] getTimeFormat(long t) {
        long totalSecond = t / 1000;
        int second = (int) (totalSecond % 60);
        int minute = (int) (totalSecond / 60) % 60;
        int hour = (int) (totalSecond / 3600);
        // Hundredths of a second: dividing by 10 drops the last millisecond digit, and % 100 keeps
        // the next two.
        int mill = (int) ((t / 10) % 100);
        StringBuilder[] sb = new StringBuilder[2];
        sb[0] = new StringBuilder();
        sb[1] = new StringBuilder();
        if (hour < 10) {
            sb[0].append('0');
            sb[0].append(String.valueOf(hour));
        } else
            sb[0].append(String.valueOf(hour));
        sb[0].append(':');
        if (minute < 10) {
            sb[0].append('0');
            sb[0].append(String.valueOf(minute));
        } else
            sb[0].append(String.valueOf(minute));
        sb[0].append(':');
        if (second < 10) {
            sb[0].append('0');
            sb[0].append(String.valueOf(second));
        } else
            sb[0].append(String.valueOf(second));
        if (mill < 10) {
            sb[1].append('0');
            sb[1].append(mill);
        } else
            sb[1].append(mill);

        return sb;
    }
}
