/*
 * Each public method creates one kind of shortcut entry. It collects and checks input through a
 * dialog where one is needed, then calls HandleData.save_op with a type code from "0" to "8". The
 * title is a label plus the value of a per-key counter from HandleData.count. HandleData later
 * picks the icon path from the type code. PicFixed confirms storage access first and then opens an
 * image picker.
 */
package com.selvobex.memorizedesktop.Handle;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Camera;

import com.selvobex.memorizedesktop.AD.ADSDK;
import com.selvobex.memorizedesktop.MemorizeDesktopApplication;
import com.selvobex.memorizedesktop.Tools.Pop_tools;
import com.youyi.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.youyi.imgsdklibrary.data.ImageBean;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

public class Design_OP {
    private static Camera m_Camera;

    public static  void Navigation(Context context)
    {
        YYSDK.getInstance().showEdit(context, "输入导航的目的地", "请输入导航目的地", "", new OnInputConfirmListener() {
            @Override
            public void onConfirm(String text) {
                // On the first use count returns 0, giving the title "导航0", and the next gives
                // "导航1". The typed destination is stored as the message.
                HandleData.save_op("导航"+HandleData.count("navigation"),"0",text);
            }
        });
    }
    public static  void Call(Context context)
    {
        YYSDK.getInstance().showEdit(context, "快速拨号", "请输入联系电话", "", new OnInputConfirmListener() {
            @Override
            public void onConfirm(String text) {
                // The entry is saved only if verify_phone accepts the number; otherwise just a
                // warning toast appears.
                if(HandleData.verify_phone(text))
                {
                    HandleData.save_op("拨号"+HandleData.count("call"),"1",text);
                }else{
                    ToastUtil.warning("电话格式不对");
                }
            }
        });
    }
    public static  void Send(Context context)
    {
        // A two-field dialog returns the phone number, the text and the dialog itself, so the
        // callback decides when to close it.
        Pop_tools.Showcenter(context, "快速发短信", "请输入收件人电话",
                        "请输入发送短信信息", "取消", "确定",
                        new Pop_tools.OnListner() {
            @Override
            public void result(String phone, String message, Dialog dialog_phone) {
                if(HandleData.verify_phone(phone))
                {
                    // The four-argument overload stores the phone as message and the SMS body as
                    // data03. It skips the ad check in the three-argument save_op.
                    HandleData.save_op("发短信"+HandleData.count("send"),"2",phone,message);
                    // The dialog is dismissed only after a valid save, so a bad number leaves it
                    // open for correction.
                    dialog_phone.dismiss();
                }else{
                    ToastUtil.warning("电话格式不对");
                }
            }
        });
    }
    public static  void TestNetWork(Context context)
    {
        YYSDK.getInstance().showSure(context, "添加自测网络？",
                "自测网络可以检测当前网络的连接类型与当前网速", "取消", "确定", true, true,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // This type needs no input, so the message is empty.
                        HandleData.save_op("自测网络"+HandleData.count("testnetwork"),"3","");
                    }
                },new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
    }
    public static  void Connect_NetWork(Context context)
    {
        YYSDK.getInstance().showSure(context, "添加连接网络？",
                "连接网络可以打开WiFi、移动数据等操作", "取消", "确定", true, true,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Counter keys are matched exactly, so the mixed case in "connectnetWork"
                        // must stay the same for numbering to continue.
                        HandleData.save_op("连接网络"+HandleData.count("connectnetWork"),"4","");
                    }
                },new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
    }
    public static  void OpenUri(Context context)
    {
        YYSDK.getInstance().showEdit(context, "添加跳转浏览器的网址？", "请输入规则的网址", "", new OnInputConfirmListener() {
            @Override
            public void onConfirm(String text) {
                URL url;
                try {
                    // Rejects text with no scheme or an unknown protocol, such as a bare host
                    // name.
                    url = new URL(text);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    ToastUtil.warning("链接格式不对");
                    return;
                }
                try {
                    // 仅用于校验网址各部分是否合法
                    new URI(url.getProtocol(), url.getHost(), url.getPath(), url.getQuery(), null);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.warning("链接格式不对");
                    return;
                }
                // The text is saved exactly as typed, not in the rebuilt form.
                HandleData.save_op("跳转浏览器"+HandleData.count("openuri"),"5",text);
            }
        });
    }
    public static  void LightSwitch()
    {
        // Saved immediately with no dialog or input.
        HandleData.save_op("手电筒的开关"+HandleData.count("lightswitch"),"6","");
    }
    public static void PicFixed(Context context)  //固定图片
    {
        // The "HW"/"HO" builds check READ_EXTERNAL_STORAGE through YYPerUtils, and other builds
        // check YYPerUtils.hasSD. In both cases confirming the dialog only calls choose_gallery,
        // and cancelling shows a toast.
        if (ADSDK.nowCheckVersion.startsWith("HW")||ADSDK.nowCheckVersion.startsWith("HO"))
        {
            if(!YYPerUtils.checkHasPermission("android.permission.READ_EXTERNAL_STORAGE"))
            {
                YYSDK.getInstance().showSure(context, "是否允许我们获取存储权限", "为了正常使用固定图片功能，我们需要获取存储权限"
                        , "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                choose_gallery(context);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                ToastUtil.info("好吧");
                            }
                        });
            }else{
                choose_gallery(context);
            }
        }else{
            if(!YYPerUtils.hasSD())
            {
                YYSDK.getInstance().showSure(context, "是否允许我们获取存储权限", "为了正常使用固定图片功能，我们需要获取存储权限"
                        , "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                choose_gallery(context);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                ToastUtil.info("好吧");
                            }
                        });
            }else{
                choose_gallery(context);
            }
        }
    }

    private static void choose_gallery(Context context)
    {
        // Picked images go under the app's files directory.
        YYImgSDK.getInstance(context).chosePic(MemorizeDesktopApplication.getContext().getFilesDir()+"/", false, 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean code, String msg, List<ImageBean> imageBeans) {
                // When code is false nothing is saved. On success only the first returned image
                // path is stored.
                if(code)
                {
                    //保存图片path
                    HandleData.save_op("图片固定"+HandleData.count("picfixed"),"7",imageBeans.get(0).getImagePath());
                }
            }
        });
    }
    public static  void ToAppinfo(Context context)
    {
        // Type "8" needs no input, so the entry is saved straight away.
        HandleData.save_op("本机软件搜索"+HandleData.count("toappinfo"),"8","");
    }
}
