// Stand-in for the AnimShopButton library's quantity control (without its animation): a row of
// "-", the count and "+", usable from a layout. Tapping "+" raises the count, tapping "-" lowers it
// down to 0; each tap is reported to the IOnAddDelListener.
package com.mcxtzhang.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AnimShopButton extends LinearLayout {

    private final TextView mDel;
    private final TextView mCountTv;
    private final TextView mAdd;
    private int mCount;
    private IOnAddDelListener mListener;

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mDel = button("-");
        mCountTv = new TextView(context);
        mCountTv.setGravity(Gravity.CENTER);
        mCountTv.setTextColor(Color.BLACK);
        mCountTv.setTextSize(18);
        mCountTv.setPadding(16, 0, 16, 0);
        mAdd = button("+");
        addView(mDel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(mCountTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mAdd, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCount <= 0) {
                    if (mListener != null) {
                        mListener.onDelFaild(mCount, IOnAddDelListener.FailType.COUNT_MIN);
                    }
                    return;
                }
                setCount(mCount - 1);
                if (mListener != null) {
                    mListener.onDelSuccess(mCount);
                }
            }
        });
        mAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding has no upper bound here and onAddFailed is never called, unlike the
                // library's button, which stops at its maximum count and reports COUNT_MAX.
                setCount(mCount + 1);
                if (mListener != null) {
                    mListener.onAddSuccess(mCount);
                }
            }
        });
        setCount(0);
    }

    private TextView button(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#FFA500"));
        tv.setTextSize(24);
        return tv;
    }

    public void setCount(int count) {
        mCount = count;
        mCountTv.setText(String.valueOf(count));
    }

    public void setOnAddDelListener(IOnAddDelListener listener) {
        mListener = listener;
    }
}
