/*
 * Popup window that lists one clickable text row per string and reports the tapped row's index to
 * the listener set with setClick. The constructor makes the window wrap its content, take focus
 * and close on outside touches. It then inflates a vertical container and adds a TextView per
 * entry, with sizes converted from dp to pixels. A row click does not dismiss the window, so the
 * listener decides whether to close it.
 */
package com.selvobex.memorizedesktop.Tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chu.mylibrary.R;

import java.util.List;

public class TestPopupWindow extends PopupWindow {

    private OnclickListner onclickListner;

    public TestPopupWindow(final Context context, List<String> arr) {
        super(context);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        setOutsideTouchable(true); // 设置可以让弹窗自动关闭

        setFocusable(true);

        // 设置背景，这个没什么效果，不过没有设置background 的话，弹窗会奇形怪状
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View contentView = LayoutInflater.from(context).inflate(R.layout.chu_poup, null, false);//填充视图

        final LinearLayout lin1 = contentView.findViewById(R.id.chu_poup_lin01);//装载pop布局的框架布局

        lin1.setOrientation(LinearLayout.VERTICAL);//定义布局方向

        lin1.setBackgroundResource(com.selvobex.memorizedesktop.R.drawable.bianhua02);//给框架布局设置背景资源

        for (int i = 0; i < arr.size(); i++) {//循环填充pop内部的item

            // A final copy of i is captured by the click listener, so each row reports its own
            // index.
            final int position = i;

            TextView txt1 = new TextView(context);

            txt1.setText(arr.get(i));

            txt1.setBackgroundResource(com.selvobex.memorizedesktop.R.drawable.bianhua02);

            txt1.setGravity(Gravity.CENTER);

            txt1.setTextSize(18);

            txt1.setTextColor(Color.WHITE);

            // At density 3.0, dp(30) gives 90 px of side padding and dp(35) gives rows 105 px
            // tall.
            txt1.setPadding(dp(30, context), 0, dp(30, context), 0);

            LinearLayout.LayoutParams lin1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(35, context));

            txt1.setLayoutParams(lin1Params);

            txt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so setClick may be called after
                    // construction. Until it is, clicks are ignored.
                    if (onclickListner != null) {
                        onclickListner.click(position);
                    }
                }
            });

            lin1.addView(txt1);

        }
        setContentView(contentView);
    }

    public interface OnclickListner {
        void click(int position);
    }

    /**
     * The cast truncates: at density 1.5, 35 dp is 52.5 and becomes 52 px.
     */
    private int dp(int i, Context context) {
        return (int) (i * context.getResources().getDisplayMetrics().density);//按像素密度把dp换算成px
    }

    public void setClick(OnclickListner listener) {
        onclickListner = listener;
    }
}
