/*
 * Binds SettingActivity's views for ButterKnife. The constructor looks up each annotated field by
 * id, casts it and assigns it straight into the activity, which is why those fields must not be
 * private. The three buttons also get debouncing click listeners that call set or onViewClicked,
 * and their views are kept here so unbind can detach those listeners. unbind clears every bound
 * field and may run only once.
 */
package com.raldavel.padorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;
import com.raldavel.padorder.view.IPEditText;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value means the bindings are gone, and a second unbind throws.
   */
  private SettingActivity target;

  /**
   * Held only so unbind can remove this button's click listener.
   */
  private View btnSetSaveView;

  private View btnDownloadDataView;

  private View btnUpdateVersionView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and these fields must stay in step.
    target.mLlReturnSet = Utils.findRequiredViewAsType(source, R.id.ll_return_set, "field 'mLlReturnSet'", LinearLayout.class);
    target.mIptext = Utils.findRequiredViewAsType(source, R.id.iptext, "field 'mIptext'", IPEditText.class);
    target.mEditPort = Utils.findRequiredViewAsType(source, R.id.edit_port, "field 'mEditPort'", EditText.class);
    // Each button is looked up once, cast for the field, and the same view gets the listener. The
    // description string names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_set_save, "field 'mBtnSetSave' and method 'set'");
    target.mBtnSetSave = Utils.castView(view, R.id.btn_set_save, "field 'mBtnSetSave'", Button.class);
    btnSetSaveView = view;
    // DebouncingOnClickListener ignores extra clicks fired in quick succession, so one tap runs
    // set once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set(p0);
      }
    });
    target.cbLoacalMoney = Utils.findRequiredViewAsType(source, R.id.cb_loacal_money, "field 'cbLoacalMoney'", CheckBox.class);
    target.cbLoacalAlipay = Utils.findRequiredViewAsType(source, R.id.cb_loacal_alipay, "field 'cbLoacalAlipay'", CheckBox.class);
    target.cbLoacalWechat = Utils.findRequiredViewAsType(source, R.id.cb_loacal_wechat, "field 'cbLoacalWechat'", CheckBox.class);
    target.cbLoacalMemeber = Utils.findRequiredViewAsType(source, R.id.cb_loacal_member, "field 'cbLoacalMemeber'", CheckBox.class);
    // The download and update buttons both call onViewClicked, which dispatches by view id.
    view = Utils.findRequiredView(source, R.id.btn_download_data, "field 'btnDownloadData' and method 'onViewClicked'");
    target.btnDownloadData = Utils.castView(view, R.id.btn_download_data, "field 'btnDownloadData'", Button.class);
    btnDownloadDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMachineNumber = Utils.findRequiredViewAsType(source, R.id.et_machine_number, "field 'etMachineNumber'", EditText.class);
    target.ln = Utils.findRequiredViewAsType(source, R.id.ln, "field 'ln'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update_version, "field 'btnUpdateVersion' and method 'onViewClicked'");
    target.btnUpdateVersion = Utils.castView(view, R.id.btn_update_version, "field 'btnUpdateVersion'", Button.class);
    btnUpdateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbWaiter = Utils.findRequiredViewAsType(source, R.id.rb_waiter, "field 'rbWaiter'", RadioButton.class);
    target.rbGuest = Utils.findRequiredViewAsType(source, R.id.rb_guest, "field 'rbGuest'", RadioButton.class);
    target.rgProcessingMethod = Utils.findRequiredViewAsType(source, R.id.rg_processing_method, "field 'rgProcessingMethod'", RadioGroup.class);
    target.etTableNo = Utils.findRequiredViewAsType(source, R.id.et_table_no, "field 'etTableNo'", EditText.class);
    target.rbBeforPay = Utils.findRequiredViewAsType(source, R.id.rb_befor_pay, "field 'rbBeforPay'", RadioButton.class);
    target.rbAfterPay = Utils.findRequiredViewAsType(source, R.id.rb_after_pay, "field 'rbAfterPay'", RadioButton.class);
    target.rgPayMethod = Utils.findRequiredViewAsType(source, R.id.rg_pay_method, "field 'rgPayMethod'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlReturnSet = null;
    target.mIptext = null;
    target.mEditPort = null;
    target.mBtnSetSave = null;
    target.cbLoacalMoney = null;
    target.cbLoacalAlipay = null;
    target.cbLoacalWechat = null;
    target.cbLoacalMemeber = null;
    target.btnDownloadData = null;
    target.etMachineNumber = null;
    target.ln = null;
    target.btnUpdateVersion = null;
    target.rbWaiter = null;
    target.rbGuest = null;
    target.rgProcessingMethod = null;
    target.etTableNo = null;
    target.rbBeforPay = null;
    target.rbAfterPay = null;
    target.rgPayMethod = null;

    // Removing the listeners stops the buttons from holding callbacks into the activity.
    btnSetSaveView.setOnClickListener(null);
    btnSetSaveView = null;
    btnDownloadDataView.setOnClickListener(null);
    btnDownloadDataView = null;
    btnUpdateVersionView.setOnClickListener(null);
    btnUpdateVersionView = null;
  }
}
