/*
 * Static helpers that store user-created shortcut entries through MemorizeDesktopApplication's
 * data store. count produces the running number used in titles, and verify_phone checks phone
 * input. save_op may show an ad first, then builds a Function_Design record with a time, a title,
 * a type, a unique id and an icon path chosen by type code. It inserts the record and increments
 * "quickcount", which feeds the next ad decision.
 */
package com.selvobex.memorizedesktop.Handle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.chu.mylibrary.Utils01.TimeUtils;
import com.selvobex.memorizedesktop.AD.ADSDK;
import com.selvobex.memorizedesktop.Enity.Function_Design;
import com.selvobex.memorizedesktop.MemorizeDesktopApplication;
import com.selvobex.memorizedesktop.Utils.IdGenerate;
import com.selvobex.memorizedesktop.Utils.RandomUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class HandleData {

    public static String handle_listtostring(List<String> list,String delimiter)
    {
        // For [a, b] the toString form is "[a, b]", so delimiter "|" gives "a| b": the space after
        // each comma is kept, and commas inside elements are replaced too.
        return list.toString().replace("[","").replace("]","").replace(",",delimiter);
    }

    public static Bitmap Bitmapto(Context context,int int_img)
    {
        // decodeResource returns null when the id cannot be decoded as a bitmap.
        return BitmapFactory.decodeResource(context.getResources(), int_img);
    }

    //记录使用个数记录，返回加一之前的值
    public static Integer count(String fun_info) {
        // If the stored value is 4, 5 is written back and 4 is returned. On an exception the key
        // is reset to 0, and result holds the value read before the failure, or 0 if the read
        // itself failed.
        Integer result=0;
        try {
           result = MemorizeDesktopApplication.getInstance().getIntData(fun_info);
            MemorizeDesktopApplication.getInstance().setIntData(fun_info,result+1);
        } catch (Exception e) {
            e.printStackTrace();
            MemorizeDesktopApplication.getInstance().setIntData(fun_info,0);
        }
        return result;
    }

    public static Integer getstatus(String status_str) {
        // Unlike setstatus, this read is not wrapped in a try.
        return MemorizeDesktopApplication.getInstance().getIntData(status_str);
    }

    public static void setstatus(String status_str,int status_int) {
        try {
            MemorizeDesktopApplication.getInstance().setIntData(status_str,status_int);
        } catch (Exception e) {
            e.printStackTrace();
            MemorizeDesktopApplication.getInstance().setIntData(status_str,0);
        }
    }

    //验证电话的合法性
    public static boolean verify_phone(String phone)
    {
        // phone must not be null: Pattern.matches and equals both throw on null.
        boolean result=false;
        //兼容格式: 手机号码 　　移动: 134 135 136 137 138 139 150 151 157 158 159 182 187 188
        //联通: 130 131 132 152 155 156 185 186 电信: 133 153 180 189
        String regex1 = "^\\d{3}-\\d{3}-\\d{4}$";
        // A space is required before each optional dash, so "+1 555 1234" matches but "+15551234"
        // does not.
        String regex2 = "^(\\+\\d{1,2})? -?(\\d{3,4}) -?(\\d{4})$";
        // Eleven digits starting with 1 and then 3 to 9, such as "13812345678".
        String regex3 = "^1[3456789]\\d{9}$";
        // Spaces and dashes are optional here, so "5551234567" and "555 123-4567" both match.
        String regex4 = "^(\\d{3}) ?-?(\\d{3,4}) ?-?(\\d{4})$";
        if(Pattern.matches(regex1,phone))
        {
            result=true;
        }else if(Pattern.matches(regex2,phone)){
            result=true;
        }else if(Pattern.matches(regex3,phone)){
            result=true;
        }else if(Pattern.matches(regex4,phone)){
            result=true;
        }else if(phone.equals("10086")){
            result=true;
        } else if(phone.equals("1008611")){
            result=true;
        } else if(phone.equals("97878")){
            result=true;
        }else{
            result=false;
        }

        return result;
    }


    public static void save_op(String title,String type ,String message)
    {
        // The ad is shown once the stored "quickcount" reaches a random threshold from
        // getRandomNum(3,6). Each saved function raises that count by one.
        int random= RandomUtil.getRandomNum(3,6);
        // The threshold is drawn again on each call, and the ad is skipped while ADSDK.mIsGDT is
        // true. With quickcount 4 and a draw of 5, the entry is saved without an ad.
        if(MemorizeDesktopApplication.getInstance().getIntegerData("quickcount")>=random&&!ADSDK.mIsGDT)
        {
            ADSDK.getInstance().showAD(MemorizeDesktopApplication.getContext(), false, new ADSDK.OnADFinishListener() {
                @Override
                public void result(boolean isSuccess) {
                    ToastUtil.info("感谢支持！");
                    MemorizeDesktopApplication.getInstance().setIntegerData("quickcount",0);
                    save_op02(title,type,message);
                }
            });
        }else{
            save_op02(title,type,message);
        }
    }

    public static void save_op02(String title,String type ,String message)
    {
        Function_Design function_design=new Function_Design();
        function_design.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        function_design.setTitle(title);
        function_design.setType(type);
        // data02 holds a generated unique id for the record.
        function_design.setData02(IdGenerate.generateUniqueID());
        function_design.setMessage(message);
        // data01 is an icon path in the app's files directory. Type "2" and any unknown type
        // match no case, so data01 is left unset.
        String dir = MemorizeDesktopApplication.getContext().getFilesDir() + "/";
        switch (type)
        {
            case "0":
                function_design.setData01(dir + "navigation.png");
                break;
            case "1":
                function_design.setData01(dir + "phone.png");
                break;
            case "3":
                function_design.setData01(dir + "testnetwork.png");
                break;
            case "4":
                function_design.setData01(dir + "network.png");
                break;
            case "5":
                function_design.setData01(dir + "openuri.png");
                break;
            case "6":
                function_design.setData01(dir + "light.png");
                break;
            case "7":
                function_design.setData01(dir + "pic_fixed.png");
                break;
            case "8":
                function_design.setData01(dir + "quick_all.png");
                break;
        }
        MemorizeDesktopApplication.getInstance().insertData(function_design);
        // The read and write are separate calls, so the counter goes up by exactly one per saved
        // record.
        MemorizeDesktopApplication.getInstance().setIntegerData("quickcount", MemorizeDesktopApplication.getInstance().getIntegerData("quickcount") + 1);
        ToastUtil.success("创建成功");
    }


    /**
     * Unlike the three-argument save_op, this overload never checks the ad threshold, and only
     * type "2" gets an icon path.
     */
    public static void save_op(String title,String type ,String message,String data03)  //用于短信的发送
    {
        Function_Design function_design=new Function_Design();
        function_design.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        function_design.setTitle(title);
        function_design.setType(type);
        function_design.setData02(IdGenerate.generateUniqueID());
        function_design.setMessage(message);
        // data03 carries the SMS body passed from Design_OP.Send.
        function_design.setData03(data03);
        String dir = MemorizeDesktopApplication.getContext().getFilesDir() + "/";
        switch (type)
        {
            case "2":
                function_design.setData01(dir + "send_msg.png");
                break;
        }
        MemorizeDesktopApplication.getInstance().insertData(function_design);
        MemorizeDesktopApplication.getInstance().setIntegerData("quickcount", MemorizeDesktopApplication.getInstance().getIntegerData("quickcount") + 1);
        ToastUtil.success("创建成功");
    }

}
