/*
 * Actions started from elsewhere in the app: the browser, another app's scan screen, a map app for
 * navigation, the dialer and SMS composer, a network dialog with a live speed readout, the system
 * connectivity panel, a flashlight toggle and two in-app pages. Most methods build an intent and
 * start it, and several add the new-task flag when the context is not an activity. The flashlight
 * toggle keeps its state across calls in FinalData.lightStatus, and on versions before M also in
 * the held camera, so successive calls alternate between the on and off branches.
 */
package com.selvobex.memorizedesktop.Handle;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvobex.memorizedesktop.CustomView.ShaderView3;
import com.selvobex.memorizedesktop.MemorizeDesktopApplication;
import com.selvobex.memorizedesktop.Page.AppInfo;
import com.selvobex.memorizedesktop.Page.PicFix;
import com.selvobex.memorizedesktop.R;
import com.selvobex.memorizedesktop.Utils.FinalData;
import com.selvobex.memorizedesktop.Utils.LayoutDialogUtil;
import com.selvobex.memorizedesktop.Utils.MapUtil;
import com.selvobex.memorizedesktop.Utils.NetWorkListenerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class ListenerOP {
    /**
     * Used only before M. It holds the camera opened by the on branch so the off branch can stop
     * and release that same instance. It is null while the torch is off.
     */
    private static Camera m_Camera;

    /**
     * 打开默认浏览器
     * @param context 上下文
     * @param url 跳转的网址
     */
    public static void openUrlInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Without an activity there is no task to place the browser in, hence the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If nothing resolves the URL, the call silently does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
    /**
     * 打开微信扫一扫
     * @param context 上下文
     */
    public static void toWeChatScan(Context context) {
        // Starts another app's launcher activity by explicit component, with an extra asking it to
        // open its scanner. If that app is missing, startActivity throws and the catch shows the
        // toast.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.warning("您可能没安装微信");
        }
    }

    /**
     * 打开支付宝扫一扫
     * @param context 上下文
     */

    public static void toAliPayScan(Context context) {
        try {
            // Opens a deep link handled by the payment app. Any failure to start ends in the info
            // toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipayqr://platformapi/startapp?saId=10000007"));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.info("打开失败，请检查是否安装了支付宝");
        }
    }

    /**
     * The destination is copied to the clipboard first, so it can be pasted even if no map opens.
     * The first map helper is tried, then the second with 0.0 coordinates and the text as
     * destination. The status saved under quick_map records which path ran: 1 for the first
     * helper, 2 for the second, 3 for neither.
     */
    public static void go_where(Context context,String data) {
        MemorizeDesktopApplication.getInstance().CopyToClipboard(data);
        try{
            MapUtil.openGaoDeNavi(context,data);
            HandleData.setstatus("quick_map",1);
        }catch (Exception e){
            try{
                MapUtil.openTencentMap(context,0.0,0.0,data);
                HandleData.setstatus("quick_map",2);
            }catch (Exception e1){
                ToastUtil.info("没有安装腾讯地图或者是高德地图");
                HandleData.setstatus("quick_map",3);
            }
        }

    }

    public static void CallNumber(Context context,String data) {
        // ACTION_DIAL only puts the number into the dialer. The user still places the call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + data));
        context.startActivity(intent);
    }

    public static void SendMsg(Context context,String number,String data) {
        // smsto: addresses the message and sms_body fills in its text.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:"+number)).putExtra("sms_body",data);
        context.startActivity(sendIntent);
    }
    public static void TestNetWork(Context context) {
        // Builds the dialog, starts the spinning scan line, fills in the connection type, then
        // starts a speed monitor that reports back through the handler.
        final Dialog testnetwork = LayoutDialogUtil.createDialog(context,R.layout.testnetwork);
        ImageView close = testnetwork.findViewById(R.id.testnetwork_close);
        ImageView img = testnetwork.findViewById(R.id.testnetwork_img);
        TextView testnetwork_type = testnetwork.findViewById(R.id.testnetwork_type);
        TextView mTestnetworkVelocity = testnetwork.findViewById(R.id.testnetwork_velocity);
        ShaderView3 shaderView3 = testnetwork.findViewById(R.id.scanHorizontalLineImageView);
        // Animates the degrees property from 0 to 360, so ShaderView3 must expose a
        // setDegrees(int) setter for ObjectAnimator to find.
        final ObjectAnimator animator = ObjectAnimator.ofInt(shaderView3, "degrees", 0, 360);
        shaderView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(2000);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.start();
            }
        });
        // Fires the listener above once, so the spin starts as soon as the dialog is built, with a
        // linear two-second turn repeated without end.
        shaderView3.performClick();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                testnetwork.dismiss();
            }
        });
        boolean connected = NetWorkListenerUtils.isConnected(context);
        // A connection that is not mobile data is labelled wifi, without a separate wifi check.
        if (connected){
            boolean mobileData = NetWorkListenerUtils.isMobileData(context);
            if (mobileData){
                testnetwork_type.setText("当前连接的网络类型是：数据网络");
            }else {
                testnetwork_type.setText("当前连接的网络类型是：wifi");
            }
        }else {
            testnetwork_type.setText("当前连接的网络类型是：无网络");
        }
        Log.d("测试","测试在此"+NetWorkListenerUtils.isConnected(context));
        Log.d("测试","测试在此"+NetWorkListenerUtils.isMobileData(context));
        Log.d("测试","测试在此"+NetWorkListenerUtils.isWifiConnected(context));

        // Bound to the calling thread's looper, so this method must run on a thread that has one,
        // such as the main thread. Message code 100 carries the speed text in obj.
        Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 100:
                        mTestnetworkVelocity.setText("当前的网速是："+msg.obj);
                        break;
                }
            }
        };
        // The monitor receives the handler and posts its code-100 readings to it.
        new NetWorkListenerUtils(context,handler).startShowNetSpeed();
        // Closing the dialog stops the speed line and the spin.
        testnetwork.setOnDismissListener(dialog -> {
            handler.removeCallbacksAndMessages(null);
            animator.cancel();
        });
    }
    public static void ConnectNetWork(Activity activity) {
        //打开网络连接设置面板
        // Request code 1 comes back in the activity's onActivityResult.
        activity.startActivityForResult(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"), 1);
    }
    /**
     * FinalData.lightStatus true means the torch is off and this call turns it on; false means the
     * reverse. The flag is inverted after each branch, so repeated calls alternate.
     */
    public static void LightSwitch(Context context) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (FinalData.lightStatus){
            //开灯
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                try {
                    // Torch on camera id "0". On failure the flag stays and no toast shows.
                    cameraManager.setTorchMode("0", true);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }else {
                // Before M the old Camera API is used, and only when the device lists the flash
                // feature. The camera is opened once, kept in m_Camera, set to torch mode and its
                // preview started.
                FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
                for (FeatureInfo feat : features)
                {
                    if (PackageManager.FEATURE_CAMERA_FLASH.equals(feat.name))
                    {
                        if (m_Camera == null){
                            m_Camera = Camera.open();
                        }
                        Camera.Parameters param = m_Camera.getParameters();
                        param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        m_Camera.setParameters(param);
                        m_Camera.startPreview();
                    }
                }
            }
            // Before M this runs whether or not a flash feature was found.
            FinalData.lightStatus = false;
            ToastUtil.success("手电筒打开了！");
        }else {
            //关灯
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                try {
                    // Errors here are only logged; the flag below still becomes true.
                    cameraManager.setTorchMode("0", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                // Stopping and releasing frees the camera, and clearing the field makes the next
                // on-call open it again.
                if (m_Camera != null){
                    m_Camera.stopPreview();
                    m_Camera.release();
                    m_Camera = null;
                }
            }
            FinalData.lightStatus = true;
            ToastUtil.info("手电筒关闭了！");
        }
    }
    public static void PicFixed(Context context,String data) {
        Intent intent = new Intent(context, PicFix.class);
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The text is passed to PicFix under the key datas.
        intent.putExtra("datas", data);
        context.startActivity(intent);
    }
    public static void QueryApp(Context context) {
        Intent intent = new Intent(context, AppInfo.class);
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
