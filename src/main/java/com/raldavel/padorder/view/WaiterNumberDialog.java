/*
 * Asks for a waiter number and reports through IIsWaiterNumberSuccess whether it matches the
 * number of any waiter in the given list. Both buttons dismiss the dialog first and then call back
 * once, with false for cancel. The back key and outside taps cannot cancel it, so the callback
 * comes only from these two buttons.
 */
package com.raldavel.padorder.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.raldavel.padorder.R;
import com.raldavel.padorder.bean.Waiter;

import java.util.List;

/**
 * 切换到服务员模式时输入服务员工号验证
 */
public class WaiterNumberDialog extends Dialog {

    /**
     * Receives the result after the dialog has already been dismissed.
     */
    public interface IIsWaiterNumberSuccess {
        void waiterNumberSuccess(boolean isSuccess);
    }

    /**
     * Must not be null when ok is tapped; an empty list makes every number fail.
     */
    List<Waiter> waiters;
    IIsWaiterNumberSuccess mIsWaiterNumberSuccess;
    EditText etWaiterNumber;

    public WaiterNumberDialog(Context context, List<Waiter> waiters, IIsWaiterNumberSuccess isWaiterNumberSuccess) {
        super(context);
        setCancelable(false);
        this.waiters = waiters;
        mIsWaiterNumberSuccess = isWaiterNumberSuccess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.waiter_number_dialog);
        etWaiterNumber = (EditText) findViewById(R.id.et_waiter_number);
        findViewById(R.id.tv_waiter_number_cancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mIsWaiterNumberSuccess.waiterNumberSuccess(false);
            }
        });
        findViewById(R.id.tv_waiter_number_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is compared exactly and without trimming, so "101 " does not match
                // "101".
                String number = etWaiterNumber.getText().toString();
                boolean isSuccess = false;
                for (Waiter waiter : waiters) {
                    if (number.equals(waiter.getWiterNo())) {
                        isSuccess = true;
                        // The first match is enough, so duplicate numbers in the list change
                        // nothing.
                        break;
                    }
                }
                dismiss();
                mIsWaiterNumberSuccess.waiterNumberSuccess(isSuccess);
            }
        });
    }
}
