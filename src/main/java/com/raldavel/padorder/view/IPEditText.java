/*
 * Lays out four numeric fields of up to three characters each, with dot labels between them, for
 * entering a dotted address. getText joins the four fields with dots, and setText splits a dotted
 * string back across them.
 */
package com.raldavel.padorder.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * IP地址输入框：四段数字
 */
public class IPEditText extends LinearLayout {
    private EditText[] mEtParts = new EditText[4];

    public IPEditText(Context context) {
        this(context, null);
    }

    public IPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < mEtParts.length; i++) {
            // A dot goes before every field except the first, giving four fields and three dots in
            // one horizontal row.
            if (i > 0) {
                TextView tvDot = new TextView(context);
                tvDot.setText(".");
                tvDot.setTextSize(20);
                addView(tvDot);
            }
            EditText etPart = new EditText(context);
            etPart.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter stops each field at three characters, while the input type brings up a
            // number keyboard.
            etPart.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etPart.setSingleLine(true);
            etPart.setGravity(Gravity.CENTER);
            etPart.setEms(3);
            mEtParts[i] = etPart;
            addView(etPart);
        }
    }

    /**
     * @return "a.b.c.d"，四段都为空时返回空字符串
     */
    public String getText() {
        String ip = mEtParts[0].getText().toString() + "." + mEtParts[1].getText().toString() + "."
                + mEtParts[2].getText().toString() + "." + mEtParts[3].getText().toString();
        // Four empty fields join to just "...", which is turned into an empty string; partly
        // filled input such as "192..1." is returned as it is.
        return ip.equals("...") ? "" : ip;
    }

    public void setText(String ip) {
        // split takes a regular expression, so the dot is escaped. Missing parts clear the
        // remaining fields, so "10.0" fills 10 and 0 and empties the last two. Parts beyond the
        // fourth are ignored.
        String[] parts = ip.split("\\.");
        for (int i = 0; i < mEtParts.length; i++) {
            mEtParts[i].setText(i < parts.length ? parts[i] : "");
        }
    }
}
