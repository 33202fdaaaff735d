/*
 * Settings screen for the ordering pad. It loads the server IP, port, machine number, table
 * number, service mode, pay timing and four local-payment flags from SharedPreferencesUtils into
 * the views. Listeners keep the user's edits in fields, and save writes them back. onCreate must
 * bind the views before initView reads them, then starts a three-step guide and, if the device is
 * not registered, opens a registration dialog. Save sends the user on to waiter login or a guest
 * ordering screen, but only once a data download has been recorded; the download button saves the
 * connection values and opens the download screen.
 */
package com.raldavel.padorder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.raldavel.padorder.Contans;
import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.downloaddate.DownloadDataActivity;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.activity.table.TableDetailsActivity;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.utils.SharedPreferencesUtils;
import com.raldavel.padorder.utils.StringUtils;
import com.raldavel.padorder.utils.ToastUtils;
import com.raldavel.padorder.view.IPEditText;
import com.raldavel.padorder.view.RegistDialog;

import es.dmoral.toasty.Toasty;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class SettingActivity extends MyBaseAvtivity {
    /**
     * Filled in initView only to fill the views; the save and download paths read the views
     * directly, not these fields.
     */
    String port = "", ip = "", Machine = "";
    private String tableNo;
    private boolean isRegist;
    /**
     * These starting values are replaced by initView from preferences. After that, the radio group
     * listeners keep them equal to the checked button's label text.
     */
    private String szImei = "", processingMethod = Contans.STR_WAITER,
            payMethod = Contans.AFTER_PAY;

    @BindView(R.id.ll_return_set)
    LinearLayout mLlReturnSet;
    @BindView(R.id.iptext)
    IPEditText mIptext;
    @BindView(R.id.edit_port)
    EditText mEditPort;
    @BindView(R.id.btn_set_save)
    Button mBtnSetSave;
    @BindView(R.id.cb_loacal_money)
    CheckBox cbLoacalMoney;
    @BindView(R.id.cb_loacal_alipay)
    CheckBox cbLoacalAlipay;
    @BindView(R.id.cb_loacal_wechat)
    CheckBox cbLoacalWechat;
    @BindView(R.id.cb_loacal_member)
    CheckBox cbLoacalMemeber;
    @BindView(R.id.btn_download_data)
    Button btnDownloadData;
    @BindView(R.id.et_machine_number)
    EditText etMachineNumber;
    @BindView(R.id.ln)
    LinearLayout ln;
    @BindView(R.id.btn_update_version)
    Button btnUpdateVersion;
    /**
     * Mirror the four payment checkboxes: set from preferences in initView, updated by the
     * checkbox listeners, and written out only when save passes the required-field check.
     */
    boolean isCheckMoney ;
    boolean isCheckWechat ;
    boolean isCheckAlipay ;
    boolean isCheckMember ;
    @BindView(R.id.rb_waiter)
    RadioButton rbWaiter;
    @BindView(R.id.rb_guest)
    RadioButton rbGuest;
    @BindView(R.id.rg_processing_method)
    RadioGroup rgProcessingMethod;
    @BindView(R.id.et_table_no)
    EditText etTableNo;
    @BindView(R.id.rb_befor_pay)
    RadioButton rbBeforPay;
    @BindView(R.id.rb_after_pay)
    RadioButton rbAfterPay;
    @BindView(R.id.rg_pay_method)
    RadioGroup rgPayMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Views must be bound before initView, which reads and writes them.
        ButterKnife.bind(this);
        initView();
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(200L);

        // The id string lets the showcase library remember that this tour was shown; items appear
        // in the order they are added.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, "119922");
        sequence.setConfig(config);

        sequence.addSequenceItem(mIptext, "点击这里设置IP地址", "下一步");
        sequence.addSequenceItem(mEditPort, "点击这里设置端口号", "下一步");
        sequence.addSequenceItem(etMachineNumber, "点击这里设置机器号", "完成");
        sequence.start();

        // Defaults to false, so a fresh install shows the registration dialog.
        isRegist = (boolean) SharedPreferencesUtils.getParam(this, "isRegist", false);
        String ANDROID_ID = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
        // The device code is the first ten characters of StringUtils.MD5Encode of ANDROID_ID.
        // substring(0,10) needs that result to be at least ten characters long.
        szImei = StringUtils.MD5Encode(ANDROID_ID).substring(0,10);
        Log.i("szImei",szImei);
        if (!isRegist) {
            // The code for the dialog is derived the same way from the device code plus a fixed
            // suffix, so a given device gets the same pair on each launch.
            String regist = StringUtils.MD5Encode(szImei+"pbdc").substring(0,10);
            RegistDialog registDialog = new RegistDialog(SettingActivity.this, regist,szImei);
            registDialog.show();
        }
    }

    @OnClick(R.id.btn_set_save)
    public void set(View view) {
        // Port, IP and machine number are required here; the table number is checked only later,
        // in guest mode and after a download.
        if (StringUtils.isObjectEmpty(mEditPort.getText().toString()) ||StringUtils.isObjectEmpty(mIptext.getText().toString())
                || StringUtils.isObjectEmpty(etMachineNumber.getText().toString())) {
            Toasty.custom(SettingActivity.this, "ip、端口号、机器号不能为空！", null, Color.parseColor("#E93035"), 500, false, true).show();
        } else {
            // Every setting is written before the download and table-number checks, so it persists
            // even when the screen stays open with an error toast.
            SharedPreferencesUtils.setParam(this, "processingMethod", processingMethod);
            SharedPreferencesUtils.setParam(this, "payMethod", payMethod);
            SharedPreferencesUtils.setParam(this, "Port", mEditPort.getText().toString());
            SharedPreferencesUtils.setParam(this, "Ip", mIptext.getText().toString());
            SharedPreferencesUtils.setParam(this, "Machine", etMachineNumber.getText().toString());
            SharedPreferencesUtils.setParam(this, "tableNo", etTableNo.getText().toString());
            SharedPreferencesUtils.setParam(this, Contans.LOCAL_MONEY, isCheckMoney);
            SharedPreferencesUtils.setParam(this, Contans.LOCAL_WECHAT, isCheckWechat);
            SharedPreferencesUtils.setParam(this, Contans.LOCAL_ALIPAY, isCheckAlipay);
            SharedPreferencesUtils.setParam(this, Contans.LOCAL_MEMBER, isCheckMember);
            // Navigation happens only once isDownloadData is true; this class reads that flag but
            // does not set it.
            boolean isDownloadData = (boolean) SharedPreferencesUtils.getParam(SettingActivity.this, "isDownloadData", false);
            if (isDownloadData){
                // Guest mode needs a table number and goes straight to ordering; any other
                // processingMethod value goes to waiter login.
                if (processingMethod.equals(Contans.STR_GUEST)){
                    if (StringUtils.isObjectEmpty(etTableNo.getText().toString())){
                        Toasty.custom(SettingActivity.this, "请输入桌号", null, Color.parseColor("#E93035"), 500, false, true).show();
                    }else {
                        Intent intent = new Intent();
                        // Example: guest mode, pay-before and table 12 open OrderActivity with a
                        // Table whose tableNo is 12. Any other pay method with the same table
                        // opens TableDetailsActivity.
                        if (payMethod.equals(Contans.BEFOR_PAY)) {
                            intent.setClass(SettingActivity.this, OrderActivity.class);
                        }else {
                            intent.setClass(SettingActivity.this,TableDetailsActivity.class);
                        }
                        // Only the table number is filled in on the Table sent as the table extra.
                        Table table = new Table();
                        table.setTableNo(etTableNo.getText().toString());
                        intent.putExtra("table", table);
                        // NEW_TASK with CLEAR_TASK clears the current task before starting the
                        // target, so it becomes the root and back cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        ToastUtils.showToast(this,"保存成功");
                    }
                }else {
                    Intent intent = new Intent(SettingActivity.this, LoginWaiterActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("isLogin",false);
                    startActivity(intent);
                    finish();
                    ToastUtils.showToast(SettingActivity.this,"保存成功");
                }
            }else {
                Toasty.custom(SettingActivity.this, "保存成功,请先下载数据~", null, Color.parseColor("#E93035"), 500, false, true).show();
            }

        }
    }

    /**
     * Defaults are port 5000, empty IP, machine 001, empty table, waiter mode and pay-after, with
     * money, WeChat and Alipay on and member off. An empty stored value leaves the view's layout
     * text unchanged.
     */
    private void initView() {
        port = (String) SharedPreferencesUtils.getParam(this, "Port", "5000");
        ip = (String) SharedPreferencesUtils.getParam(this, "Ip", "");
        Machine = (String) SharedPreferencesUtils.getParam(this, "Machine", "001");
        tableNo = (String) SharedPreferencesUtils.getParam(this, "tableNo", "");
        processingMethod = (String) SharedPreferencesUtils.getParam(this, "processingMethod", Contans.STR_WAITER);
        payMethod = (String) SharedPreferencesUtils.getParam(this, "payMethod", Contans.AFTER_PAY);
        isCheckMoney = (boolean) SharedPreferencesUtils.getParam(this, Contans.LOCAL_MONEY, true);
        isCheckWechat = (boolean) SharedPreferencesUtils.getParam(this, Contans.LOCAL_WECHAT, true);
        isCheckAlipay = (boolean) SharedPreferencesUtils.getParam(this, Contans.LOCAL_ALIPAY, true);
        isCheckMember = (boolean) SharedPreferencesUtils.getParam(this, Contans.LOCAL_MEMBER, false);
        if (StringUtils.isObjectNotEmpty(port)) {
            mEditPort.setText(port);
        }
        if (StringUtils.isObjectNotEmpty(ip)) {
            mIptext.setText(ip);
        }
        if (StringUtils.isObjectNotEmpty(Machine)) {
            etMachineNumber.setText(Machine);
        }
        if (StringUtils.isObjectNotEmpty(tableNo)) {
            etTableNo.setText(tableNo);
        }
        // The table number field is shown only outside waiter mode, matching where set checks it.
        if (processingMethod.equals(Contans.STR_WAITER)){
            etTableNo.setVisibility(View.GONE);
        }else {
            etTableNo.setVisibility(View.VISIBLE);
        }
        // The return row is the way out of this screen, since onKeyDown consumes the back key.
        mLlReturnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if(isCheckMoney){
            cbLoacalMoney.setChecked(true);
        }else {
            cbLoacalMoney.setChecked(false);
        }
        if(isCheckWechat){
            cbLoacalWechat.setChecked(true);
        }else {
            cbLoacalWechat.setChecked(false);
        }
        if(isCheckAlipay){
            cbLoacalAlipay.setChecked(true);
        }else {
            cbLoacalAlipay.setChecked(false);
        }
        if(isCheckMember){
            cbLoacalMemeber.setChecked(true);
        }else {
            cbLoacalMemeber.setChecked(false);
        }
        // These listeners are attached after the saved states are applied, so restoring does not
        // run them. Each change only updates its field until save.
        cbLoacalMoney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckMoney = isChecked;
            }
        });
        cbLoacalWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckWechat = isChecked;
            }
        });
        cbLoacalAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckAlipay = isChecked;
            }
        });
        cbLoacalMemeber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckMember = isChecked;
            }
        });

        // Any stored mode other than STR_WAITER checks the guest button, and any pay method other
        // than AFTER_PAY checks pay-before.
        if (processingMethod.equals(Contans.STR_WAITER)) {
            rbWaiter.setChecked(true);
            rbGuest.setChecked(false);
        } else {
            rbWaiter.setChecked(false);
            rbGuest.setChecked(true);
        }
        if (payMethod.equals(Contans.AFTER_PAY)) {
            rbAfterPay.setChecked(true);
            rbBeforPay.setChecked(false);
        } else {
            rbAfterPay.setChecked(false);
            rbBeforPay.setChecked(true);
        }

        // The mode is taken from the checked button's label text. The waiter and guest labels must
        // therefore equal Contans.STR_WAITER and STR_GUEST for the comparisons here and in set to
        // match.
        rgProcessingMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                processingMethod = rb.getText().toString();
                if (processingMethod.equals(Contans.STR_WAITER)){
                    etTableNo.setVisibility(View.GONE);
                }else {
                    etTableNo.setVisibility(View.VISIBLE);
                }
            }
        });


        // Likewise, the pay-before label must equal Contans.BEFOR_PAY for set to open
        // OrderActivity.
        rgPayMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                payMethod = rb.getText().toString();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press, so system back does nothing here; other keys fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.btn_download_data, R.id.btn_update_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_download_data:
                // Download uses the same required-field check as save but stores only port, IP and
                // machine number. Mode, pay method, table and payment flags stay unsaved.
                if (StringUtils.isObjectEmpty(mEditPort.getText().toString()) || StringUtils.isObjectEmpty(mIptext.getText().toString())
                        || StringUtils.isObjectEmpty(etMachineNumber.getText().toString())) {
                    Toasty.custom(SettingActivity.this, "ip、端口号、机器号不能为空！", null, Color.parseColor("#E93035"), 500, false, true).show();
                } else {
                    SharedPreferencesUtils.setParam(this, "Port", mEditPort.getText().toString());
                    SharedPreferencesUtils.setParam(this, "Ip", mIptext.getText().toString());
                    SharedPreferencesUtils.setParam(this, "Machine", etMachineNumber.getText().toString());
                    Intent intent = new Intent(this, DownloadDataActivity.class);
                    intent.putExtra("state", "1");
                    // This screen is not finished here, so it is still in the back stack when the
                    // download screen closes.
                    startActivity(intent);
                }
                break;
            case R.id.btn_update_version:
                // Beta.checkUpgrade starts the Bugly library's app upgrade check.
                Beta.checkUpgrade();
                break;
            default:
                break;
        }
    }
}
