/*
 * Shows a progress dialog without a title, built in code: a spinner and the given message side by
 * side in a padded horizontal LinearLayout.
 */
package com.raldavel.padorder.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 等待对话框：转圈加提示文字
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not close it, but setCancelable keeps its default, so the back key still
        // can.
        setCanceledOnTouchOutside(false);
        // This is 24dp in pixels, 72 px at density 3, used around the layout and as the gap
        // between the spinner and the text.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextSize(18);
        tvMessage.setTextColor(0xFF333333);
        tvMessage.setPadding(padding, 0, 0, 0);
        layout.addView(tvMessage);
        setContentView(layout);
    }
}
