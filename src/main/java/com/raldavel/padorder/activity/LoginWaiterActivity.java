/*
 * Waiter login screen: it fills a spinner with waiters from the local database, sends the selected
 * waiter's number and the typed password to the configured server through SocketHelper, and opens
 * TableActivity when the reply reports success. setListWaiter and the spinner set waiterNo and
 * waiterNameStr, and localLogin and the reply handler read them. The handler is built in onCreate,
 * before any click can arrive, so localLogin always has it to pass along. Two back presses within
 * 1.5 seconds close the screen.
 */
package com.raldavel.padorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavel.padorder.Contans;
import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.table.TableActivity;
import com.raldavel.padorder.bean.Waiter;
import com.raldavel.padorder.socket.SocketHelper;
import com.raldavel.padorder.utils.SharedPreferencesUtils;
import com.raldavel.padorder.utils.StringUtils;
import com.raldavel.padorder.utils.ToastUtils;
import com.raldavel.padorder.utils.Utils;
import com.raldavel.padorder.view.WaitDialog;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class LoginWaiterActivity extends MyBaseAvtivity {

    @BindView(R.id.ll_login_waiter_setting)
    LinearLayout mLlLoginWaiterSetting;
    @BindView(R.id.et_waiter_password)
    EditText mEtWaiterPassword;
    /**
     * Hides the base class's dialog of the same name; onCreate fills this one with a
     * login-specific message.
     */
    WaitDialog mWaitDialog;
    Button loginGoBtn;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    List<Waiter> waiterList = new ArrayList<Waiter>();  //服务员信息实体
    List<String> waiterName = new ArrayList<String>();

    /**
     * Like waiterNameStr, this hides the base field that the base onCreate loads from preferences,
     * so this class reads only what setListWaiter or the spinner store here.
     */
    String waiterNo;
    String waiterNameStr;
    String waiterPwd;
    private Handler handler;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_waiter);
        // Must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
        boolean isDownloadData = (boolean) SharedPreferencesUtils.getParam(this, "isDownloadData", false);
        // method is loaded by the base onCreate, so this check depends on super.onCreate having
        // run; SettingActivity opens on top while this screen keeps initialising underneath.
        if (!isDownloadData || method.equals(Contans.STR_GUEST)) {

            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
        }
        // Runs before attachDataSource below so the spinner gets the filled name list.
        setListWaiter();
         mWaitDialog = new WaitDialog(this, "正在登录...");

        loginGoBtn = (Button) findViewById(R.id.login_go_btn);
        loginGoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localIp = (String) SharedPreferencesUtils.getParam(LoginWaiterActivity.this, "Ip", "");
                localPortInt = Integer.parseInt((String) SharedPreferencesUtils.getParam(LoginWaiterActivity.this, "Port", "0"));

                if (StringUtils.isObjectEmpty(mEtWaiterPassword.getText().toString())) {
                    ToastUtils.showToast(LoginWaiterActivity.this, "密码不能为空，请重新输入！");

                } else if (StringUtils.isObjectEmpty(localIp) || StringUtils.isObjectEmpty(localPortInt)) {
                    ToastUtils.showToast(LoginWaiterActivity.this, "ip、端口号不能为空！");

                } else {
                    localLogin();

                }

            }
        });

        NiceSpinner niceSpinner = (NiceSpinner) findViewById(R.id.nice_spinner);
        niceSpinner.attachDataSource(waiterName);
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // setListWaiter adds to both lists in the same order, so position i points to the
                // same waiter in each.
                waiterNo = waiterList.get(i).getWiterNo();
                waiterNameStr = waiterName.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        handler = new Handler() {//实时接收的消息
            @Override
            public void handleMessage(Message msg) {


                String str = (String) msg.obj;
                if (!str.equals("")) {
                    mWaitDialog.dismiss();
                    // The first 12 characters are a reply head; for example, a 30-character reply
                    // gives an 18-character message taken from index 12 onward.
                    if (str.length() > 12) {
                        String mes = str.substring(12, str.length());
                        if (StringUtils.isObjectNotEmpty(mes)) {

                            if (str.contains("服务员登录成功")) {
                                // The base onCreate reads these same keys, so later screens see
                                // the logged-in waiter; finish then removes the login screen from
                                // the back stack.
                                SharedPreferencesUtils.setParam(LoginWaiterActivity.this, "waiterNameStr", waiterNameStr);
                                SharedPreferencesUtils.setParam(LoginWaiterActivity.this, "waiterNo", waiterNo);
                                SharedPreferencesUtils.setParam(LoginWaiterActivity.this, "waiterPwd", waiterPwd);

                                startActivity(new Intent(LoginWaiterActivity.this, com.raldavel.padorder.activity.table.TableActivity.class));
                                finish();
                            } else {
                                Toast.makeText(LoginWaiterActivity.this, mes, Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        Toast.makeText(LoginWaiterActivity.this, "没有返回", Toast.LENGTH_SHORT).show();

                    }

                }
            }
        };
        tvAppVersion.setText("V" + Utils.getLocalVersion(this));
    }

    @OnClick(R.id.ll_login_waiter_setting)
    public void set(View view) {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a dialog still open when another screen, such as TableActivity or
        // SettingActivity, comes to the front.
        if(mWaitDialog.isShowing()){
            mWaitDialog.dismiss();
        }
    }

    public void setListWaiter() {
        // Clearing first makes repeated calls rebuild the lists instead of adding duplicates; each
        // copy keeps only the name and number.
        waiterList.clear();
        waiterName.clear();
        List<Waiter> waiters = waiterDao.queryBuilder().build().list();

        for (int i = 0; i < waiters.size(); i++) {
            Waiter waiter = new Waiter();
            waiter.setWiterName(waiters.get(i).getWiterName());
            waiter.setWiterNo(waiters.get(i).getWiterNo());
            waiterList.add(waiter);
            waiterName.add(waiters.get(i).getWiterName());
        }
        if (waiterName.size() == 0) {
            // Only the name list gets the placeholder; waiterList stays empty, and waiterNo keeps
            // its previous value.
            waiterName.add("暂无服务员");
        }
        if(waiterList.size()>0){
            // Preselects the first waiter so a login made without touching the spinner still sends
            // a number.
            waiterNo = waiterList.get(0).getWiterNo();
            waiterNameStr = waiterList.get(0).getWiterName();
        }

    }



    //马上登陆,本地服务器
    public void localLogin() {
        mWaitDialog.show();
        waiterPwd = mEtWaiterPassword.getText().toString().trim();

        // With Machine "001", waiterNo "08" and password "123", this sends "DL   001", a CRLF,
        // then "1234567890 08 123".
        String sendstr = Contans.DL + Machine + "\r\n1234567890 " + waiterNo + " " + waiterPwd;

        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                // Posts to the UI thread so the Toast and dialog calls run there, whatever thread
                // SocketHelper reports the error from.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LoginWaiterActivity.this, "没有连接服务器", Toast.LENGTH_SHORT).show();
                        mWaitDialog.dismiss();
                    }
                });
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // startTime starts at 0, so the first press always shows the hint; a second press
            // within 1500 ms of it finishes the activity.
            if ((System.currentTimeMillis() - startTime) > 1500) {
                Toast.makeText(this, "再按一次退出软件", Toast.LENGTH_SHORT).show();
                startTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long startTime = 0;


}
