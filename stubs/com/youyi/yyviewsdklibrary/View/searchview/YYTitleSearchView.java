// Stand-in for the view SDK's search bar, written for this project.
package com.youyi.yyviewsdklibrary.View.searchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search bar (text field and clear button), GONE until showSearch().
 * The clear button empties the field without a change callback, then calls onQueryTextCleared.
 */
public class YYTitleSearchView extends LinearLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    private EditText mEditText;
    private OnQueryTextListener mListener;
    private boolean mClearing;

    public YYTitleSearchView(Context context) {
        this(context, null);
    }

    public YYTitleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad / 2, pad, pad / 2);

        GradientDrawable box = new GradientDrawable();
        box.setColor(0xFFF0F0F0);
        box.setCornerRadius(dp(18));

        mEditText = new EditText(context);
        mEditText.setHint("搜索");
        mEditText.setSingleLine(true);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setTextColor(Color.BLACK);
        mEditText.setBackground(box);
        mEditText.setPadding(dp(12), pad, dp(12), pad);

        TextView clear = new TextView(context);
        clear.setText("✕");
        clear.setTextColor(Color.DKGRAY);
        clear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        clear.setGravity(Gravity.CENTER);

        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(clear, new LayoutParams(dp(40), dp(40)));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null && !mClearing) {
                    mListener.onQueryTextChange(s.toString());
                }
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && mListener != null) {
                    return mListener.onQueryTextSubmit(v.getText().toString());
                }
                return false;
            }
        });
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mClearing = true;
                mEditText.setText("");
                mClearing = false;
                if (mListener != null) {
                    mListener.onQueryTextCleared();
                }
            }
        });

        setVisibility(GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mListener = listener;
    }

    /** Makes the bar visible and focuses its text field. */
    public void showSearch() {
        setVisibility(VISIBLE);
        mEditText.requestFocus();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
