/*
 * Binds a list of Recyle01 items into rows that show the item's T1 text and, optionally, an image
 * loaded by Glide from Img1. A checkbox appears once a long press turns on selection mode.
 * Selection lives in selectedPositions, and the setData overloads swap in a new list and then tick
 * all, clear all, set a highlight keyword or refresh one row. Each then notifies, so
 * onBindViewHolder redraws from these fields. Events go to the listener given to setClick: a click
 * outside selection mode, the first long press, and checkbox changes not caused by binding.
 */
package com.selvobex.memorizedesktop.Tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selvobex.memorizedesktop.Enity.Recyle01;
import com.selvobex.memorizedesktop.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter for Recyle01 rows with an optional image, keyword highlight and a long-press
 * multi-select mode.
 */
public class Recyle_Adapter01 extends RecyclerView.Adapter<Recyle_Adapter01.MyViewHolder> {
    private Context context;
    private List<Recyle01> itemlists;
    private onRecyle01Listner onRecyle01Listner;
    private boolean islong = false;//用来判断recyle是否处于长按状态
    /**
     * When true, each row shows the avatar view and loads the item's image into it; when false,
     * the avatar is hidden.
     */
    private boolean is_add = true;
    /**
     * Background resource applied to every row's container.
     */
    private int drawable;
    private boolean is_tick;//是否是全选
    /**
     * Every occurrence of this text in a row name is drawn in red. Null or empty turns
     * highlighting off.
     */
    private String keyword;
    /**
     * Starts false, so unless setIsRecyclable(true) is called, every bound holder is marked as not
     * recyclable.
     */
    private boolean isRecyclable;
    private int textcolor = Color.BLACK;
    /**
     * When showSelections is false, a select-all or clear-all is being drawn: rows take is_tick
     * instead of selectedPositions until the last row is bound or a row is ticked by hand.
     */
    private boolean showSelections = true;
    /**
     * Holds adapter positions, not items. After a list swap, the stored indices refer to whatever
     * now sits at those positions.
     */
    private Set<Integer> selectedPositions = new HashSet<>();
    /**
     * 0 keeps the layout's own text size; any other value is applied as a size in sp.
     */
    private float size = 0;
    /**
     * Row height in dp; 0 keeps the layout's height.
     */
    private int linsize = 0;

    /**
     * Keeps a reference to the given list itself, so later edits to it show after the next notify.
     */
    public Recyle_Adapter01(Context context, List<Recyle01> item, boolean is_add, int drawable) {
        this.is_add = is_add;
        this.itemlists = item;
        this.context = context;
        this.drawable = drawable;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyle_dialog01, parent, false));
    }

    /**
     * Stores the flag that every later bind passes to holder.setIsRecyclable, and redraws all rows
     * so it takes effect.
     */
    public void setIsRecyclable(boolean b) {
        isRecyclable = b;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {//复写方法添加控件
        //获取holder,适用holder初始化控件
        holder.setTextViewContent(itemlists.get(position), drawable, islong, is_tick, keyword, is_add, textcolor);//页面的显示

        holder.setIsRecyclable(isRecyclable);//这个是防止图片显示错误的方法

        if (is_add) {
            holder.mRecyleDialog01Avatar.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(itemlists.get(position).getImg1())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The row falls back to the error drawable. Returning true tells Glide
                            // the failure is handled, so it does not apply its own error handling
                            // to the target.
                            target.onLoadFailed(ContextCompat.getDrawable(context, R.drawable.error));//设置默认图片
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            // Returning false lets Glide put the loaded image into the view as
                            // usual.
                            return false;
                        }
                    }).into(holder.mRecyleDialog01Avatar);
        } else
            holder.mRecyleDialog01Avatar.setVisibility(View.GONE);

        if (linsize != 0) {
            // For example, linsize 60 at density 2.0 gives a row 120 px tall, matching the
            // parent's width.
            int h = (int) (linsize * context.getResources().getDisplayMetrics().density);//获取像素密度
            LinearLayout.LayoutParams linearParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);//设置自定义宽高
            holder.mRecyleDialog01Lin1.setLayoutParams(linearParams);
        }
        if (size != 0) {
            holder.mRecyleDialog01Name.setTextSize(size);
        }
        if (islong) {//判断是否是长按实现效果
            holder.mRecyleDialog01Check01.setVisibility(View.VISIBLE);
            // The listener is dropped first so that setting the box while binding reports nothing.
            holder.mRecyleDialog01Check01.setOnCheckedChangeListener(null);
            if (showSelections) {//判断是否点击全选
                if (selectedPositions != null) {
                    if (selectedPositions.contains(position)) {
                        //选中状态
                        holder.mRecyleDialog01Check01.setChecked(true);
                    } else {
                        //不选中状态/取消点击状
                        holder.mRecyleDialog01Check01.setChecked(false);
                    }
                }
            } else {//全选的效果
                holder.mRecyleDialog01Check01.setChecked(is_tick);

                // For example, with 5 items, binding position 4 switches back to per-row selection
                // from selectedPositions.
                if (position == itemlists.size() - 1) {
                    showSelections = true;
                }
            }
        } else {

            // Outside selection mode, every bind empties the set, so earlier ticks are lost once
            // rows redraw with islong false. Only the three-argument setData sets islong back to
            // false.
            selectedPositions.clear();
            showSelections = true;
            holder.mRecyleDialog01Check01.setVisibility(View.GONE);
        }
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {//长按监听

                // A second long press in selection mode does nothing. Returning false leaves the
                // long press unconsumed.
                if (islong) {
                    return false;
                } else {
                    islong = true;
                    notifyDataSetChanged();
                    // The mode turns on even without a listener, but the selection is reset and
                    // longclick reported only when one is set.
                    if (onRecyle01Listner != null) {
                        selectedPositions.clear();
                        showSelections = true;
                        onRecyle01Listner.longclick(v, position);
                    }
                    return false;
                }

            }

        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * @Description 长按状态下点击切换复选框
                 */
                if (!islong) {
                    if (onRecyle01Listner != null) {
                        onRecyle01Listner.click(position);
                    }
                } else {
                    // In selection mode a row click flips the checkbox, which triggers the change
                    // listener below.
                    if (holder.mRecyleDialog01Check01.isChecked()) {
                        holder.mRecyleDialog01Check01.setChecked(false);
                    } else {
                        holder.mRecyleDialog01Check01.setChecked(true);
                    }
                }

            }
        });

        // This listener is attached only after the checked state is set for the bind, so drawing a
        // row never reports a change.
        holder.mRecyleDialog01Check01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView1, boolean isChecked) {
                //记录选中的位置
                if (onRecyle01Listner != null) {
                    // Selections are recorded only while a listener is set. remove(position) boxes
                    // the int, so it deletes the stored position rather than an index. From here on
                    // rows show selectedPositions, which already holds the select-all state.
                    onRecyle01Listner.checkclick(isChecked, position);
                    showSelections = true;

                    if (isChecked) {
                        selectedPositions.add(position);
                    } else {
                        selectedPositions.remove(position);
                    }
                }

            }
        });
    }

    /**
     * @param size TextView的字体大小
     * @Description 修改Textview的字体
     */
    public void setSize(float size) {
        this.size = size;
        notifyDataSetChanged();
    }

    public void set_linsize(Integer size) {
        linsize = size;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so after any setData swap the count follows the new list.
        return itemlists.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {//这是Adapter中的内部类
        //item内部结构
        private ImageView mRecyleDialog01Avatar;
        private TextView mRecyleDialog01Name;
        private LinearLayout mRecyleDialog01Lin1;
        private CheckBox mRecyleDialog01Check01;

        @SuppressLint("ResourceType")
        public MyViewHolder(View view) {
            super(view);
            mRecyleDialog01Avatar = view.findViewById(R.id.recyle_dialog01_avatar);
            mRecyleDialog01Name = view.findViewById(R.id.recyle_dialog01_name);
            mRecyleDialog01Lin1 = view.findViewById(R.id.recyle_dialog01_lin1);
            mRecyleDialog01Check01 = view.findViewById(R.id.recyle_dialog01_check01);
        }

        /**
         * Sets the row text, color, highlight and background. Replacement is plain and
         * case-sensitive: name "apple pie" with keyword "pie" becomes "apple <font
         * color='#FF0000'>pie</font>". The result is parsed as HTML, so markup inside a name is
         * interpreted as markup too.
         */
        public void setTextViewContent(Recyle01 item, int drawable, boolean is_long, boolean is_tick, String keyword, boolean isurl, int textcolor) {
            String name = item.getT1();
            mRecyleDialog01Name.setTextColor(textcolor);
            if (TextUtils.isEmpty(keyword)) {
                mRecyleDialog01Name.setText(name);
            } else {
                String s = name.replace(keyword, "<font color='#FF0000'>" + keyword + "</font>");
                mRecyleDialog01Name.setText(Html.fromHtml(s));
            }
            // A row whose name is empty hides its text view entirely.
            if (name.equals("")) {
                mRecyleDialog01Name.setVisibility(View.GONE);
            } else {
                mRecyleDialog01Name.setVisibility(View.VISIBLE);
            }

            mRecyleDialog01Lin1.setBackgroundResource(drawable);


        }


    }

    /**
     * @param b    是否全选
     * @param list 集合
     * @Description 全选或全不选
     */
    public void setData(List<Recyle01> list, boolean b) {
        // Selects all or none without changing islong; b true adds every index from 0 to size-1 to
        // selectedPositions.
        is_tick = b;
        itemlists = list;
        // Rows show is_tick until the last one is bound or a box is ticked by hand. Either way,
        // selectedPositions already matches.
        showSelections = false;
        if (b) {
            for (int i = 0; i < itemlists.size(); i++) {
                selectedPositions.add(i);
            }
        } else {
            selectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    public void setData(List<Recyle01> data, int i) {//局部刷新有视觉差，慎用
        this.itemlists = data;
        notifyItemChanged(i);
    }

    public void setColor(int color) {
        textcolor = color;
        notifyDataSetChanged();
    }


    /**
     * Swaps the list and sets the keyword for highlighting; selection state is left as it was.
     */
    public void setData(List<Recyle01> data, String key) {//模糊匹配关键字的显示变化
        keyword = key;
        this.itemlists = data;
        notifyDataSetChanged();
    }

    /**
     * Same as the two-argument select-all, but it also sets selection mode. Passing false for b
     * hides the checkboxes, and the next bind then clears the set.
     */
    public void setData(List<Recyle01> list, Boolean b, boolean b2) {
        islong = b;
        is_tick = b2;//判断是否全选或全不选
        itemlists = list;
        showSelections = false;
        if (b2) {
            for (int i = 0; i < itemlists.size(); i++) {
                selectedPositions.add(i);
            }
        } else {

            selectedPositions.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * @param onRecyle01Listner recyleview的监听接口
     */
    public void setClick(onRecyle01Listner onRecyle01Listner) {
        // Without a listener, clicks and long presses still change the mode, but checkbox changes
        // are no longer recorded in selectedPositions.
        this.onRecyle01Listner = onRecyle01Listner;
    }

    /**
     * 自定义监听接口
     */
    public interface onRecyle01Listner {
        void longclick(View v, int position);

        /**
         * Reports the new checked state and the row position, before the position is added to or
         * removed from selectedPositions.
         */
        void checkclick(boolean is_open, int position);

        void click(int position);
    }

}
