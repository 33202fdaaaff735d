/*
 * ButterKnife view binding for LoginWaiterActivity. The constructor looks up each required view by
 * id inside source, which is the window's decor view by default, stores it in the activity's
 * field, and connects the settings layout's click to set. unbind clears those fields and the
 * listener, so the activity must not use them afterwards.
 */
package com.raldavel.padorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

public class LoginWaiterActivity_ViewBinding implements Unbinder {
  private LoginWaiterActivity target;

  private View llLoginWaiterSettingView;

  @UiThread
  public LoginWaiterActivity_ViewBinding(LoginWaiterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWaiterActivity_ViewBinding(final LoginWaiterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_login_waiter_setting, "field 'mLlLoginWaiterSetting' and method 'set'");
    target.mLlLoginWaiterSetting = Utils.castView(view, R.id.ll_login_waiter_setting, "field 'mLlLoginWaiterSetting'", LinearLayout.class);
    llLoginWaiterSettingView = view;
    // The debouncing listener drops clicks that arrive before its re-enable step runs on the main
    // thread, so rapid repeated taps call set only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set(p0);
      }
    });
    target.mEtWaiterPassword = Utils.findRequiredViewAsType(source, R.id.et_waiter_password, "field 'mEtWaiterPassword'", EditText.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWaiterActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLoginWaiterSetting = null;
    target.mEtWaiterPassword = null;
    target.tvAppVersion = null;

    llLoginWaiterSettingView.setOnClickListener(null);
    llLoginWaiterSettingView = null;
  }
}
