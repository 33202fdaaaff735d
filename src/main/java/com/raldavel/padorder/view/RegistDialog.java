/*
 * Builds a registration dialog in code. It shows the given machine code, takes a code typed in an
 * edit field, and compares the trimmed input with the expected regist value. A match stores
 * isRegist as true in shared preferences and dismisses the dialog; otherwise a toast asks for the
 * code again and the dialog stays open.
 */
package com.raldavel.padorder.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldavel.padorder.utils.SharedPreferencesUtils;
import com.raldavel.padorder.utils.ToastUtils;

/**
 * 软件注册：显示机器码，输入正确的注册码后才能关闭
 */
public class RegistDialog extends Dialog {

    public RegistDialog(final Context context, final String regist, String szImei) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key and outside taps cannot close it, so within this dialog only a matching
        // code dismisses it.
        setCancelable(false);
        // This is 24dp in pixels, 48 px at density 2. It is used for padding and, times 20, as the
        // minimum width, which is 960 px at that density.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(padding * 20);

        TextView tvTitle = new TextView(context);
        tvTitle.setText("软件注册");
        tvTitle.setTextSize(22);
        tvTitle.setTextColor(0xFF333333);
        layout.addView(tvTitle);

        TextView tvImei = new TextView(context);
        tvImei.setText("机器码：" + szImei);
        tvImei.setTextSize(18);
        tvImei.setTextColor(0xFF333333);
        tvImei.setPadding(0, padding, 0, padding);
        layout.addView(tvImei);

        final EditText etRegist = new EditText(context);
        etRegist.setHint("请输入注册码");
        etRegist.setSingleLine(true);
        layout.addView(etRegist);

        Button btnRegist = new Button(context);
        btnRegist.setText("注册");
        btnRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // regist must not be null. The comparison is exact and case-sensitive, and only
                // the typed text is trimmed.
                if (regist.equals(etRegist.getText().toString().trim())) {
                    SharedPreferencesUtils.setParam(context, "isRegist", true);
                    dismiss();
                } else {
                    ToastUtils.showToast(context, "注册码错误，请重新输入！");
                }
            }
        });
        layout.addView(btnRegist);
        setContentView(layout);
    }
}
