/*
 * Static helpers that show popup menus and centered dialogs, then report the user's choice through
 * one of three callback interfaces. The three showPopupMenu overloads anchor an Android PopupMenu
 * to a view and add one item per string. Each passes the clicked MenuItem to OnPopListener with
 * true, or calls it once with false and null when there is nothing to show. The dialog helpers get
 * a dialog from a LayoutDialogUtil, fill in the title, hint and input type, and hand the text plus
 * the dialog to the listener. No confirm button dismisses its dialog, so the caller must close it.
 */
package com.selvobex.memorizedesktop.Tools;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.chu.mylibrary.R;
import com.chu.mylibrary.Utils01.LayoutDialogUtil;

import java.lang.reflect.Method;
import java.util.List;

/**
 * @ClassName Pop_tools
 * @Description 自定义弹窗工具
 */
public class Pop_tools {


    /**
     * @param context
     * @param layout  关联控件
     * @param res     数据源
     * @Description 公共适配POP
     */
    public static void showPopupMenu(Context context, View layout, String[] res, int g, final OnPopListener onPopListener) {
        // The array overload inflates the menu resource first, so the strings are added after
        // whatever items that resource defines.
        PopupMenu popup = new PopupMenu(context, layout);
        //获取菜单填充器
        MenuInflater inflater = popup.getMenuInflater();
        //填充菜单
        inflater.inflate(R.menu.menu, popup.getMenu());
        //获取菜单
        Menu menu = popup.getMenu();
        for (String s : res) {
            menu.add(s);
        }
        // The check comes after the loop but before show. An empty array shows nothing and calls
        // the listener synchronously, once, with false and a null item.
        if (res.length == 0) {
            onPopListener.result(false, null);
            return;
        }
        //显示菜单
        popup.setGravity(g);
        // The gravity g sets how the popup lines up against the anchor view. The click listener is
        // attached after show, which works because clicks only arrive later from user input.
        popup.show();
        //绑定菜单项点击事件
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                //返回点击的菜单项
                onPopListener.result(true, menuItem);
                return true;
            }
        });
        // The dismiss listener is empty, so closing the menu without picking an item produces no
        // callback at all.
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
    }

    /**
     * @param context
     * @param layout  关联控件
     * @param res     数据集
     * @param onPopListener
     * @Description 公共适配POP - 弹窗大小自适应
     */
    public static void showPopupMenu(Context context, View layout, List<String> res, final OnPopListener onPopListener) {
        // Unlike the array overload, this one inflates no menu resource, so only the given strings
        // appear. The empty check runs before any item is added.
        final PopupMenu popup = new PopupMenu(context, layout);
        if (res.size() == 0) {
            onPopListener.result(false, null);
            return;
        }
        for (String s : res) {
            popup.getMenu().add(s);
        }
        popup.show();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                //返回点击的菜单项
                onPopListener.result(true, menuItem);
                return true;
            }
        });
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
    }

    /**
     * @param context
     * @param layout
     * @param res     数据集
     * @param res1    图标资源
     * @param onPopListener
     * @Description 公共适配POP - 带图标
     */
    public static void showPopupMenu(Context context, View layout, List<String> res, @DrawableRes int[] res1, final OnPopListener onPopListener) {
        PopupMenu popup = new PopupMenu(context, layout);
        //获取菜单填充器
        MenuInflater inflater = popup.getMenuInflater();
        //填充菜单
        inflater.inflate(R.menu.menu, popup.getMenu());
        //获取菜单
        Menu menu = popup.getMenu();
        // Titles and icons are paired by index, so the counts must match. For example, 3 titles
        // with 2 icons report false with a null item and show nothing.
        if (res1.length != res.size()) {
            onPopListener.result(false, null);
            return;
        }
        if (res1.length == 0) {
            onPopListener.result(false, null);
            return;
        }
        // Item i gets title res.get(i) and icon res1[i]. setIconEnable is then called on the menu
        // so the icons are displayed, and this happens before show.
        for (int i = 0; i < res1.length; i++) {
            //添加item
            menu.add(res.get(i)).setIcon(res1[i]);
        }
        //设置显示图标
        setIconEnable(menu, true);
        //显示菜单
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                //返回点击的菜单项
                onPopListener.result(true, menuItem);

                return true;
            }
        });
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
    }

    /**
     * @Description 通过反射让菜单显示图标
     */
    private static void setIconEnable(Menu menu, boolean enable) {
        // Loads the internal MenuBuilder class by name and calls its
        // setOptionalIconsVisible(enable) on the given menu. If the class or method cannot be
        // found, or the menu is not that class, the exception is printed and the menu still shows,
        // without this call taking effect.
        try {
            @SuppressLint("PrivateApi") Class clazz = Class.forName("com.android.internal.view.menu.MenuBuilder");
            Method m = clazz.getDeclaredMethod("setOptionalIconsVisible", boolean.class);
            m.setAccessible(true);
            m.invoke(menu, enable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param title   标题
     * @param hint    输入框提示内容
     * @Description 公共dialog中心输入
     */
    public static void Pop_tools(Context context, String title, String hint, int inputtype, OnPopListener02 onPopListener02) {
        // Centered dialog with one input field. Confirm passes true, the current text and the
        // dialog to the listener; cancel only dismisses. inputtype is an InputType value such as a
        // text or number class.
        final Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.chu_showpop_center);//获取自定义的dialog布局
        dialog.show();
        TextView mShowpopCenterTitle = dialog.findViewById(R.id.showpop_center_title);//获取组件
        final EditText mShowpopCenterInput = dialog.findViewById(R.id.showpop_center_input);//获取组件
        @SuppressLint("ResourceType") Button mShowpopCenterCancel = dialog.findViewById(R.id.showpop_center_cancel);//获取组件
        Button mShowpopCenterSure = dialog.findViewById(R.id.showpop_center_sure);//获取组件
        mShowpopCenterTitle.setText(title);//设置标题
        mShowpopCenterInput.setHint(hint);//设置输入框的提示
        mShowpopCenterInput.setInputType(inputtype);//设置输入类型
        mShowpopCenterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mShowpopCenterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed as typed, and it may be an empty string; nothing is validated
                // here.
                String string = mShowpopCenterInput.getText().toString();
                onPopListener02.result(true, string, dialog);


            }
        });
    }


    /**
     * @param title      标题
     * @param hint       输入框hint
     * @param gravity    修改标题内容的偏移量
     * @param onPopListener
     * @Description 公共中心弹窗
     */
    public static void showCenter(Context context, String title, String hint, int inputtype, int gravity, final OnPopListener02 onPopListener) {
        // Same flow as the single-input dialog above, but the title is also drawn in black with
        // the given gravity. The confirm callback again receives true, the typed text and the
        // still-open dialog.
        final Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.chu_showpop_center);//获取自定义的dialog布局
        dialog.show();//显示自定义的dialog窗口
        TextView mShowpopCenterTitle = dialog.findViewById(R.id.showpop_center_title);//获取组件
        final EditText mShowpopCenterInput = dialog.findViewById(R.id.showpop_center_input);//获取组件
        Button mShowpopCenterCancel = dialog.findViewById(R.id.showpop_center_cancel);//获取组件
        Button mShowpopCenterSure = dialog.findViewById(R.id.showpop_center_sure);//获取组件
        mShowpopCenterTitle.setTextColor(Color.BLACK);//设置标题颜色
        mShowpopCenterTitle.setText(title);//设置标题
        mShowpopCenterInput.setHint(hint);//设置输入框hint
        mShowpopCenterInput.setInputType(inputtype);//设置输入类型
        mShowpopCenterTitle.setGravity(gravity);//设置标题的偏移量

        mShowpopCenterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();//关闭dialog窗口
            }
        });
        mShowpopCenterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = mShowpopCenterInput.getText().toString();//获取输入框的值
                onPopListener.result(true, string, dialog);//抛数据


            }
        });
    }

    /**
     * @param title   确定按钮的标题
     * @param content 中部显示的主要文本内容
     * @Description tips提示框
     */
    public static void showTips(Context context, String title, String content, int inputtype, int gravity, final OnPopListener02 onPopListener) {
        // Tip dialog with no input. The title argument becomes the confirm button's label, and
        // content fills the body text. The body text view is the one given gravity, under the name
        // mTipsTitle.
        final Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.chu_tips);//获取自定义的dialog布局
        dialog.show();
        TextView mTipsTitle = dialog.findViewById(R.id.tips_title);//获取组件
        final TextView mTipsContent = dialog.findViewById(R.id.tips_content);//获取组件
        TextView mTipsCancel = dialog.findViewById(R.id.tips_cancel);//获取组件
        TextView mTipsSure = dialog.findViewById(R.id.tips_sure);//获取组件
        mTipsSure.setTextColor(Color.BLACK);//设置确定按钮的字体颜色
        mTipsSure.setText("确定");//修改按钮内容为确定
        mTipsSure.setText(title);//设置确定按钮的字体内容
        mTipsContent.setText(content);//设置提示性内容文本
        // With the cancel view gone, its click listener below cannot fire. Confirm is then the
        // only button inside the dialog, and it leaves dismissing to the caller.
        mTipsCancel.setVisibility(View.GONE);//将表示取消操作的按钮消除
        mTipsSure.setTextColor(context.getResources().getColor(com.selvobex.memorizedesktop.R.color.colorAccent));//给确定按钮修改字体颜色
        mTipsTitle.setGravity(gravity);//修改标题偏移量
        mTipsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();//关闭dialog窗口
            }
        });
        mTipsSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What comes back is the content text that was displayed, not anything the user
                // typed.
                String string = mTipsContent.getText().toString();//获取提示内容
                onPopListener.result(true, string, dialog);//抛数据
            }
        });
    }

    /**
     * @param context
     * @param title      中心提示框的标题
     * @param e1         第一个输入框的提示内容
     * @param e2         第二个输入框的提示内容
     * @param selection  取消按钮的内容
     * @param keep       确定按钮的内容
     * @param onListner
     */
    public static void Showcenter(final Context context, String title, String e1, String e2, String selection, String keep, final OnListner onListner) {
        // Two-field dialog built from this app's own LayoutDialogUtil and twoedit layout, not the
        // library ones used above. selection labels the cancel button and keep labels the confirm
        // button.
        final Dialog dialog = com.selvobex.memorizedesktop.Utils.LayoutDialogUtil.createDialog(context, com.selvobex.memorizedesktop.R.layout.twoedit);
        TextView mTwoeditTitle = dialog.findViewById(com.selvobex.memorizedesktop.R.id.twoedit_title);//获取组件
        final EditText mTwoeditE1 = dialog.findViewById(com.selvobex.memorizedesktop.R.id.twoedit_e1);//获取组件
        final EditText mTwoeditE2 = dialog.findViewById(com.selvobex.memorizedesktop.R.id.twoedit_e2);//获取组件
        TextView mTwoeditCancel = dialog.findViewById(com.selvobex.memorizedesktop.R.id.twoedit_cancel);//获取组件
        TextView mTwoeditSure = dialog.findViewById(com.selvobex.memorizedesktop.R.id.twoedit_sure);//获取组件
        final LinearLayout chutwoedit_lin01 = dialog.findViewById(com.selvobex.memorizedesktop.R.id.chu_twoedit_lin01);//获取最外层的布局layout

        //弹窗不可通过返回键或点击外部关闭
        dialog.setCancelable(false);

        mTwoeditTitle.setText(title);
        mTwoeditE1.setHint(e1);
        // Only the first field is limited to numbers; the second keeps whatever input type the
        // layout gives it.
        mTwoeditE1.setInputType(InputType.TYPE_CLASS_NUMBER);
        mTwoeditE2.setHint(e2);
        mTwoeditCancel.setText(selection);
        mTwoeditSure.setText(keep);
        // The window resizes when the keyboard opens, so both fields stay reachable. The keyboard
        // is then forced open and focus goes to the first field, so typing starts there.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//软键盘弹出时调整窗口大小
        InputMethodManager imm1 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm1.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        mTwoeditE1.requestFocus();
        mTwoeditCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons hide the keyboard through the first field's window token, since a
                // keyboard opened with SHOW_FORCED stays up until it is hidden explicitly. The
                // token is gone once the dialog is dismissed, so hiding comes first.
                InputMethodManager imm2 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(mTwoeditE1.getWindowToken(), 0);
                dialog.dismiss();//关闭dialog窗口
            }
        });
        mTwoeditSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both strings are read before the keyboard is hidden and are passed raw, possibly
                // empty. Because the dialog cannot be cancelled, the caller must dismiss it after
                // confirm.
                String e1string = mTwoeditE1.getText().toString();
                String e2string = mTwoeditE2.getText().toString();
                InputMethodManager imm2 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(mTwoeditE1.getWindowToken(), 0);
                onListner.result(e1string, e2string, dialog);
            }
        });
    }


    /**
     * b is false with a null item when a menu had nothing to show or its titles and icons were
     * mismatched; otherwise b is true with the clicked item.
     */
    public interface OnPopListener {
        void result(boolean b, MenuItem s);
    }

    /**
     * Every caller in this class passes true, together with the text and the open dialog.
     */
    public interface OnPopListener02 {
        void result(boolean b, String s, Dialog dialog);
    }

    /**
     * Receives the raw text of both fields and the dialog, which is still showing.
     */
    public interface OnListner {
        void result(String e1string, String e2string, Dialog dialog);
    }


}
