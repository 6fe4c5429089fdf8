/*
 * Three enums each pair a Chinese display label with a drawable resource id, serving as fixed
 * catalogues of function entries and settings items. Each constant keeps its label in t1 and its
 * icon id in imgs. The setters mutate a constant that is a single shared instance, so any change
 * is seen everywhere in the process.
 */
package com.selvobex.memorizedesktop.Enity;

import com.selvobex.memorizedesktop.R;

public class Custom_Enums {
    /**
     * The constant names skip 8, so a numeral in a name is not its position: Function_Design9 has
     * ordinal 7.
     */
    public enum Function_Design {
        Function_Design1("导航",R.drawable.navigation),
        Function_Design2("打电话",R.drawable.phone),
        Function_Design3("发短信",R.drawable.send_msg),
        Function_Design4("自测网络",R.drawable.testnetwork),
        Function_Design5("连接网络",R.drawable.network),
        Function_Design6("跳转浏览器",R.drawable.openuri),
        Function_Design7("手电筒开关",R.drawable.light),
        Function_Design9("固定图片",R.drawable.pic_fixed),
        Function_Design10("本机软件搜索",R.drawable.quick_all);
        //9:固定图片，可以选择pic。

        private String t1;
        /**
         * Drawable resource id for the entry's icon.
         */
        private int imgs;

        public String getT1() {
            return t1;
        }

        /**
         * Changing this alters the shared enum constant for all later readers.
         */
        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }

        Function_Design(String t1, int imgs) {
            this.t1 = t1;
            this.imgs = imgs;
        }
    }
    /**
     * Icons here come from the com.chu.mylibrary module's resources rather than the app's own.
     */
    public enum Function_en {
        Function_en1("链接网络",com.chu.mylibrary.R.drawable.common),
        Function_en2("回家",com.chu.mylibrary.R.drawable.photo);

        private String t1;
        private int imgs;

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }

        Function_en(String t1, int imgs) {
            this.t1 = t1;
            this.imgs = imgs;
        }
    }
    /**
     * Settings menu items, in display order.
     */
    public enum Set_Enity {  //设置的一些Function
        Set_Enity1("问题反馈",com.chu.mylibrary.R.drawable.set_feedback),
        Set_Enity2("检测更新",com.chu.mylibrary.R.drawable.set_update),
        Set_Enity3("隐私政策",com.chu.mylibrary.R.drawable.set_proli),
        Set_Enity4("服务协议",com.chu.mylibrary.R.drawable.set_server),
        /**
         * An imgs value of 0 is never a valid resource id, so any code that shows these icons has
         * to handle the missing image.
         */
        Set_Enity6("个人信息收集清单",0),
        Set_Enity7("第三方信息共享清单",0);

        private String t1;
        private int imgs;

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }

        Set_Enity(String t1, int imgs) {
            this.t1 = t1;
            this.imgs = imgs;
        }
    }
}
