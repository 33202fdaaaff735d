/*
 * Base activity whose onCreate keeps the screen on, removes the title bar, creates a loading
 * dialog, opens the WaiterDao from the GreenDao session, and loads saved settings into public
 * fields: waiter name and number, ordering mode, server address, port and machine number.
 * Subclasses read these fields after calling super.onCreate. A touch that reaches the activity
 * hides the soft keyboard while a view has focus.
 */
package com.raldavel.padorder.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.raldavel.padorder.Contans;
import com.raldavel.padorder.db.WaiterDao;
import com.raldavel.padorder.db.dbutils.GreenDaoUtils;
import com.raldavel.padorder.utils.SharedPreferencesUtils;
import com.raldavel.padorder.utils.StringUtils;
import com.raldavel.padorder.view.WaitDialog;

public class MyBaseAvtivity extends Activity {
    public String localIp;
    public int localPortInt;

    public WaitDialog mWaitDialog;

    public String waiterNo;
    public String waiterNameStr;
    public String method;//点菜模式
    public String Machine;//机台
    public WaiterDao waiterDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);//需要放在setContentView之前
        mWaitDialog = new WaitDialog(this,"正在加载...");
        waiterDao = GreenDaoUtils.getInstance().getSession(this).getWaiterDao();
        // The defaults are a single space, not an empty string, when no waiter has logged in yet.
        waiterNameStr = (String) SharedPreferencesUtils.getParam(this, "waiterNameStr", " ");
        waiterNo = (String) SharedPreferencesUtils.getParam(this, "waiterNo", " ");
        method = (String) SharedPreferencesUtils.getParam(this, "processingMethod", Contans.STR_WAITER);
        localIp = (String) SharedPreferencesUtils.getParam(this, "Ip", "");
        String port = (String) SharedPreferencesUtils.getParam(this, "Port", "0");
        // The "0" default applies only when no port is stored; an empty stored value becomes 5000
        // before parsing.
        if(StringUtils.isObjectEmpty(port)) port="5000";
        localPortInt=Integer.parseInt(port);
        Machine= (String) SharedPreferencesUtils.getParam(this,"Machine","001");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //隐藏软键盘
        if (getCurrentFocus()!=null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Returns the result of hiding the keyboard instead of calling super, so the touch is
            // consumed whenever a view has focus.
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * True on API level 23 and above.
     */
    protected boolean isSystemVersionLarge23() {
        if (Build.VERSION.SDK_INT >= 23)
            return true;
        else
            return false;
    }
}
