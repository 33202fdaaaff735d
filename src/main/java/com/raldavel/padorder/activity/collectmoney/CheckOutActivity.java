/*
 * Takes payment for one table's bill. onCreate reads the table and amount due from the intent,
 * shows only the pay methods enabled in SharedPreferences and pre-selects the first enabled one.
 * Pressing OK validates the choice and the input, then checkOut builds a text request and sends it
 * through SocketHelper with the shared Handler as the reply target. The Handler drops the reply's
 * first 12 characters and toasts the rest. On a success text it returns to TableActivity;
 * otherwise it shows the message inline so the user can retry.
 */
package com.raldavel.padorder.activity.collectmoney;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raldavel.padorder.Contans;
import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.MyBaseAvtivity;
import com.raldavel.padorder.activity.table.TableActivity;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.socket.SocketHelper;
import com.raldavel.padorder.utils.SharedPreferencesUtils;
import com.raldavel.padorder.utils.StringUtils;
import com.raldavel.padorder.utils.ToastUtils;

/**
 * Checkout of a table's bill with one of the pay methods enabled in the settings.
 */
public class CheckOutActivity extends MyBaseAvtivity implements View.OnClickListener {
    private RadioGroup rgCheckOutPay;
    private EditText etCheckOutCode;
    private TextView tvCheckOutResult;
    private Handler handler;
    private Table mTable;
    private String checkMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        // Both extras are required: mTable is dereferenced on the next line, and checkMoney is
        // sent as the amount for every non-cash payment.
        mTable = (Table) getIntent().getSerializableExtra("table");
        checkMoney = getIntent().getStringExtra("checkMoney");
        ((TextView) findViewById(R.id.tv_check_out_table)).setText("桌号：" + mTable.getTableNo() + "|" + mTable.getTableName());
        ((TextView) findViewById(R.id.tv_check_out_money)).setText("应收金额：￥" + checkMoney);
        rgCheckOutPay = (RadioGroup) findViewById(R.id.rg_check_out_pay);
        etCheckOutCode = (EditText) findViewById(R.id.et_check_out_code);
        tvCheckOutResult = (TextView) findViewById(R.id.tv_check_out_result);
        findViewById(R.id.tv_check_out_back).setOnClickListener(this);
        findViewById(R.id.btn_check_out_ok).setOnClickListener(this);

        // Registered before the showPayMethod calls because their check() fires this listener,
        // which is what gives the input field its first hint; each later switch also clears any
        // typed code.
        rgCheckOutPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                etCheckOutCode.setText("");
                etCheckOutCode.setHint(checkedId == R.id.rb_check_out_cash ? "请输入实收金额"
                        : checkedId == R.id.rb_check_out_member ? "请输入会员卡号" : "请扫描或输入付款码");
            }
        });
        // Call order sets priority: the first enabled method among cash, WeChat, Alipay and member
        // becomes the default. Member is off unless turned on in settings; the other three are on
        // unless turned off.
        showPayMethod(R.id.rb_check_out_cash, Contans.LOCAL_MONEY, true);
        showPayMethod(R.id.rb_check_out_wechat, Contans.LOCAL_WECHAT, true);
        showPayMethod(R.id.rb_check_out_alipay, Contans.LOCAL_ALIPAY, true);
        showPayMethod(R.id.rb_check_out_member, Contans.LOCAL_MEMBER, false);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String message = (String) msg.obj;
                mWaitDialog.dismiss();
                // A reply of 12 characters or fewer only closes the wait dialog; a longer one has
                // its first 12 characters dropped and the remainder trimmed before it is shown.
                if (message.length() > 12) {
                    String messageContent = message.substring(12).trim();
                    ToastUtils.showToast(CheckOutActivity.this, messageContent);
                    if (messageContent.contains("结账成功")) {
                        // CLEAR_TOP with SINGLE_TOP brings back an existing TableActivity and
                        // removes the activities above it; finish() also closes this screen when
                        // no TableActivity is on the stack.
                        Intent intent = new Intent(CheckOutActivity.this, TableActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        tvCheckOutResult.setText(messageContent);
                    }
                }
            }
        };
    }

    //设置里开启的支付方式才显示，第一个显示的默认选中
    private void showPayMethod(int id, String key, boolean defaultValue) {
        RadioButton radioButton = (RadioButton) findViewById(id);
        boolean enable = (boolean) SharedPreferencesUtils.getParam(this, key, defaultValue);
        radioButton.setVisibility(enable ? View.VISIBLE : View.GONE);
        // -1 means nothing is checked yet, so only the first enabled button gets selected. If no
        // method is enabled, none is checked and OK shows the choose-a-method toast.
        if (enable && rgCheckOutPay.getCheckedRadioButtonId() == -1) {
            rgCheckOutPay.check(id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_out_back:
                finish();
                break;
            case R.id.btn_check_out_ok:
                int checkedId = rgCheckOutPay.getCheckedRadioButtonId();
                String code = etCheckOutCode.getText().toString().trim();
                if (checkedId == -1) {
                    ToastUtils.showToast(this, "请选择支付方式");
                } else if (StringUtils.isObjectEmpty(code)) {
                    ToastUtils.showToast(this, etCheckOutCode.getHint().toString());
                } else if (checkedId == R.id.rb_check_out_cash) {
                    checkOut("XJZ2", code, "");
                } else if (checkedId == R.id.rb_check_out_wechat) {
                    checkOut("WJZ2", checkMoney, code);
                } else if (checkedId == R.id.rb_check_out_alipay) {
                    checkOut("ZJZ2", checkMoney, code);
                } else {
                    checkOut("HJZ2", checkMoney, code);
                }
                break;
        }
    }

    //结账：现金传实收金额，其他传应收金额和付款码或会员卡号
    private void checkOut(String state, String money, String code) {
        tvCheckOutResult.setText("");
        // Uses the inherited Machine, localIp and localPortInt. Example: table 8 with money
        // "120.5" and an empty code gives the second line "8", three spaces, "   120.5", 18 spaces
        // and then "2001001". %8s and %18s left-pad with spaces and never truncate, so a longer
        // value shifts the later fields right.
        String sendstr = state + " " + Machine + "\r\n" + mTable.getTableNo() + "   "
                + String.format("%8s", money) + String.format("%18s", code) + "2001001";
        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                mWaitDialog.dismiss();
            }
        });
        mWaitDialog.show();
    }
}
