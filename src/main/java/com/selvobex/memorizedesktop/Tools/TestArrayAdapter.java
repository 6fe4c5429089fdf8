/*
 * Spinner adapter over a string array that gives one text color and size to both the closed
 * spinner and its dropdown rows. getView adds a down-arrow drawable to the right of the selected
 * text, and getDropDownView paints each row with the primary color. Both reuse convertView when
 * one is passed and read text from the stored array by position.
 */
package com.selvobex.memorizedesktop.Tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selvobex.memorizedesktop.R;

public class TestArrayAdapter extends ArrayAdapter<String> {
    private Context mContext;
    private String[] mStringArray;
    private int color;
    private float size;

    public TestArrayAdapter(@NonNull Context context, String[] stringArray, int color, float size) {
        // Passing the array to the superclass makes getCount match its length, so position always
        // indexes mStringArray.
        super(context, android.R.layout.simple_spinner_item, stringArray);

        this.mContext = context;

        this.mStringArray = stringArray;

        this.color = color;

        this.size = size;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        TextView textView = convertView.findViewById(android.R.id.text1);

        textView.setText(mStringArray[position]);

        // The float overload takes sp, so the same size scales with the user's font setting.
        textView.setTextSize(size);

        textView.setTextColor(color);

        convertView.setBackgroundResource(R.color.colorPrimary);

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        TextView textView = convertView.findViewById(android.R.id.text1);

        textView.setText(mStringArray[position]);

        textView.setTextSize(size);

        textView.setTextColor(color);

        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.down);

        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
        // intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // These values are pixels, not dp, so the gap looks narrower on denser screens.
        textView.setPadding(15, 0, 15, 0);

        textView.setCompoundDrawables(null, null, drawable, null);

        return convertView;
    }
}
