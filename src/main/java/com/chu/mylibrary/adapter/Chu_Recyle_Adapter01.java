package com.chu.mylibrary.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter for Chu_Recyle01 rows: image, title t1 (with the search keyword marked), t2 when it is
 * not empty, an optional right-hand image, and a long-press multi-select mode.
 */
public class Chu_Recyle_Adapter01 extends RecyclerView.Adapter<Chu_Recyle_Adapter01.MyViewHolder> {
    private Context context;
    private List<Chu_Recyle01> itemlists;
    private onChu_Recyle01Listner onChu_Recyle01Listner;
    private OnChu_Recyle01ImgListner onChu_Recyle01ImgListner;
    private boolean islong = false;//用来判断recyle是否处于长按状态
    private boolean is_add = true;
    private int drawable;
    private boolean is_tick;//是否是全选
    private String keyword;
    private int t1color = Color.WHITE;
    private int t2color = Color.LTGRAY;
    /**
     * When showSelections is false, a select-all or clear-all is being drawn: rows take is_tick
     * instead of selectedPositions until the last row is bound or a row is ticked by hand.
     */
    private boolean showSelections = true;
    private Set<Integer> selectedPositions = new HashSet<>();
    private int linsize = 0;

    /**
     * @param is_add   whether rows show their image
     * @param drawable background drawable of every row
     */
    public Chu_Recyle_Adapter01(Context context, List<Chu_Recyle01> item, boolean is_add, int drawable) {
        this.is_add = is_add;
        this.itemlists = item;
        this.context = context;
        this.drawable = drawable;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chu_recyle01, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Chu_Recyle01 item = itemlists.get(position);
        holder.setTextViewContent(item, drawable, keyword, t1color, t2color);

        if (is_add) {
            loadImage(item.getImg(), holder.mChuRecyle01Img);
        } else {
            holder.mChuRecyle01Img.setVisibility(View.GONE);
        }
        loadImage(item.getImg2(), holder.mChuRecyle01Img2);

        // linsize is in dp; e.g. 45 at density 2.0 gives a 90 px row height. Zero keeps the
        // layout's height.
        if (linsize != 0) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = (int) (linsize * context.getResources().getDisplayMetrics().density);
            holder.itemView.setLayoutParams(params);
        }

        if (islong) {//判断是否是长按实现效果
            holder.mChuRecyle01Check.setVisibility(View.VISIBLE);
            // The listener is dropped first so that setting the box while binding reports nothing.
            holder.mChuRecyle01Check.setOnCheckedChangeListener(null);
            if (showSelections) {
                holder.mChuRecyle01Check.setChecked(selectedPositions.contains(position));
            } else {//全选的效果
                holder.mChuRecyle01Check.setChecked(is_tick);
                if (position == itemlists.size() - 1) {
                    showSelections = true;
                }
            }
        } else {
            // Leaving long-press mode drops every recorded selection.
            selectedPositions.clear();
            showSelections = true;
            holder.mChuRecyle01Check.setVisibility(View.GONE);
        }

        // The listeners use the position from this bind, so the list must be rebound after items
        // move.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {//长按监听
                // Only the first long press enters selection mode and clears earlier picks. The
                // press is consumed, so it is not also taken as a tap.
                if (!islong) {
                    islong = true;
                    selectedPositions.clear();
                    showSelections = true;
                    notifyDataSetChanged();
                    if (onChu_Recyle01Listner != null) {
                        onChu_Recyle01Listner.longclick();
                    }
                }
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!islong) {
                    if (onChu_Recyle01Listner != null) {
                        onChu_Recyle01Listner.click(position);
                    }
                } else {
                    // In selection mode a tap toggles the checkbox, which records the change
                    // through the listener below.
                    holder.mChuRecyle01Check.setChecked(!holder.mChuRecyle01Check.isChecked());
                }
            }
        });

        holder.mChuRecyle01Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //记录选中的位置
                if (isChecked) {
                    selectedPositions.add(position);
                } else {
                    selectedPositions.remove(position);
                }
                showSelections = true;
                if (onChu_Recyle01Listner != null) {
                    onChu_Recyle01Listner.checkclick(isChecked, position);
                }
            }
        });

        // With an image listener, a tap on either image goes to it instead of the row.
        View.OnClickListener imgClick = null;
        if (onChu_Recyle01ImgListner != null) {
            imgClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChu_Recyle01ImgListner.click(position);
                }
            };
        }
        holder.mChuRecyle01Img.setOnClickListener(imgClick);
        holder.mChuRecyle01Img.setClickable(imgClick != null);
        holder.mChuRecyle01Img2.setOnClickListener(imgClick);
        holder.mChuRecyle01Img2.setClickable(imgClick != null);
    }

    /**
     * Shows img (a resource id, a Drawable or a file path) in view with Glide; null or 0 hides
     * the view. A failed load shows R.drawable.error.
     */
    private void loadImage(Object img, ImageView view) {
        if (img == null || (img instanceof Integer && (Integer) img == 0)) {
            Glide.with(context).clear(view);
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> request;
        if (img instanceof Integer) {
            request = Glide.with(context).load((Integer) img);
        } else if (img instanceof Drawable) {
            request = Glide.with(context).load((Drawable) img);
        } else {
            request = Glide.with(context).load(img);
        }
        request.error(R.drawable.error).into(view);
    }

    @Override
    public int getItemCount() {
        return itemlists.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mChuRecyle01Lin;
        private ImageView mChuRecyle01Img;
        private TextView mChuRecyle01T1;
        private TextView mChuRecyle01T2;
        private ImageView mChuRecyle01Img2;
        private CheckBox mChuRecyle01Check;

        public MyViewHolder(View view) {
            super(view);
            mChuRecyle01Lin = view.findViewById(R.id.chu_recyle01_lin);
            mChuRecyle01Img = view.findViewById(R.id.chu_recyle01_img);
            mChuRecyle01T1 = view.findViewById(R.id.chu_recyle01_t1);
            mChuRecyle01T2 = view.findViewById(R.id.chu_recyle01_t2);
            mChuRecyle01Img2 = view.findViewById(R.id.chu_recyle01_img2);
            mChuRecyle01Check = view.findViewById(R.id.chu_recyle01_check);
        }

        public void setTextViewContent(Chu_Recyle01 item, int drawable, String keyword, int t1color, int t2color) {
            String name = item.getT1();
            mChuRecyle01T1.setTextColor(t1color);
            if (TextUtils.isEmpty(keyword)) {
                mChuRecyle01T1.setText(name);
            } else {
                // For example, name "apple" with key "pp" becomes a<font
                // color='#FF0000'>pp</font>le. Every occurrence is marked, and matching is
                // case-sensitive.
                String s = name.replace(keyword, "<font color='#FF0000'>" + keyword + "</font>");
                mChuRecyle01T1.setText(Html.fromHtml(s));
            }
            mChuRecyle01T1.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);

            String t2 = item.getT2();
            mChuRecyle01T2.setTextColor(t2color);
            mChuRecyle01T2.setText(t2);
            mChuRecyle01T2.setVisibility(TextUtils.isEmpty(t2) ? View.GONE : View.VISIBLE);

            mChuRecyle01Lin.setBackgroundResource(drawable);
        }
    }

    /**
     * @param a colour of t2
     * @param b colour of t1
     */
    public void textcolor(int a, int b) {
        t2color = a;
        t1color = b;
        notifyDataSetChanged();
    }

    /**
     * @param size row height in dp; 0 keeps the layout's height
     */
    public void set_linsize(int size) {
        linsize = size;
        notifyDataSetChanged();
    }

    public void setData(List<Chu_Recyle01> data, String key) {//模糊匹配关键字的显示变化
        keyword = key;
        this.itemlists = data;
        notifyDataSetChanged();
    }

    /**
     * Sets selection mode (b) and select-all (b2) together.
     */
    public void setData(List<Chu_Recyle01> list, boolean b, boolean b2) {
        islong = b;
        is_tick = b2;//判断是否全选或全不选
        itemlists = list;
        showSelections = false;
        selectedPositions.clear();
        if (b2) {
            for (int i = 0; i < itemlists.size(); i++) {
                selectedPositions.add(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * @param onChu_Recyle01Listner recyleview的监听接口
     */
    public void setClick(onChu_Recyle01Listner onChu_Recyle01Listner) {
        this.onChu_Recyle01Listner = onChu_Recyle01Listner;
    }

    public void setImgClick(OnChu_Recyle01ImgListner onChu_Recyle01ImgListner) {
        this.onChu_Recyle01ImgListner = onChu_Recyle01ImgListner;
        notifyDataSetChanged();
    }

    /**
     * 自定义监听接口
     */
    public interface onChu_Recyle01Listner {
        void click(int position);

        void longclick();

        void checkclick(boolean b, int position);
    }

    public interface OnChu_Recyle01ImgListner {
        void click(int position);
    }
}
