/*
 * Edits the remark for the whole order. onCreate inflates remark_dialog and prefills the edit
 * field with the remark passed in. The ok button writes the field's text into the shared static
 * Contans.shopRemark and then dismisses, while cancel dismisses without writing.
 */
package com.raldavel.padorder.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.raldavel.padorder.Contans;
import com.raldavel.padorder.R;

/**
 * 整单备注，确定后存入Contans.shopRemark
 */
public class RemarkDialog extends Dialog {
    String remark;
    EditText etRemark;

    public RemarkDialog(Activity context, String remark) {
        super(context);
        // A tap outside closes the dialog the same way cancel does, leaving Contans.shopRemark
        // unchanged.
        setCanceledOnTouchOutside(true);
        this.remark = remark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.remark_dialog);
        etRemark = (EditText) findViewById(R.id.et_remark);
        etRemark.setText(remark);
        findViewById(R.id.tv_remark_cancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_remark_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored untrimmed, so an empty field replaces any earlier remark with
                // an empty string.
                Contans.shopRemark = etRemark.getText().toString();
                dismiss();
            }
        });
    }
}
