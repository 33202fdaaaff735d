/*
 * Binds CartDialog's annotated fields to views found by id under a source view, and wires click
 * listeners that forward to the dialog's two onViewClicked overloads; unbind undoes all of this.
 * Lookups use the findRequired helpers, so a missing or wrongly typed view fails at bind time
 * instead of leaving a null field. Each clickable view is also kept in a field of its own, so that
 * unbind can still detach its listener after the dialog's fields have been cleared.
 */
package com.raldavel.padorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

public class CartDialog_ViewBinding implements Unbinder {
  private CartDialog target;

  private View btnSubmitSleepTimeOrderView;
  private View btnSubmitOrderView;
  private View tvClearCarView;
  private View btnSubmitRemarkView;
  private View btnSubmitOrderAliPayView;

  /**
   * Uses the window's decor view as the search root, so the dialog must already have its content
   * view set.
   */
  @UiThread
  public CartDialog_ViewBinding(CartDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartDialog_ViewBinding(final CartDialog target, View source) {
    this.target = target;

    View view;
    target.mBigimageBottomRl = Utils.findRequiredViewAsType(source, R.id.bigimage_bottom_rl, "field 'mBigimageBottomRl'", RelativeLayout.class);
    target.mCartRightRl = Utils.findRequiredViewAsType(source, R.id.cart_right_rl, "field 'mCartRightRl'", RelativeLayout.class);
    target.mCartAllRl = Utils.findRequiredViewAsType(source, R.id.cart_all_rl, "field 'mCartAllRl'", RelativeLayout.class);
    target.mCarRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_recycler_view, "field 'mCarRecyclerView'", RecyclerView.class);
    target.mTvBigFoodAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_big_food_all_price, "field 'mTvBigFoodAllPrice'", TextView.class);
    // Found as a plain View first, because the same reference is then cast for the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_sleep_time_order, "field 'mBtnSubmitSleepTimeOrder' and method 'onViewClicked'");
    target.mBtnSubmitSleepTimeOrder = Utils.castView(view, R.id.btn_submit_sleep_time_order, "field 'mBtnSubmitSleepTimeOrder'", Button.class);
    btnSubmitSleepTimeOrderView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the click to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'mBtnSubmitOrder' and method 'onViewClicked'");
    target.mBtnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'mBtnSubmitOrder'", Button.class);
    btnSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_car, "field 'tvClearCar' and method 'onViewClicked'");
    target.tvClearCar = Utils.castView(view, R.id.tv_clear_car, "field 'tvClearCar'", TextView.class);
    tvClearCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_clear_car goes to the no-argument overload, so it clears the cart instead of reaching
        // the submit switch.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_remark, "field 'btnSubmitRemark' and method 'onViewClicked'");
    target.btnSubmitRemark = Utils.castView(view, R.id.btn_submit_remark, "field 'btnSubmitRemark'", Button.class);
    btnSubmitRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_order_ali_pay, "field 'btnSubmitOrderAliPay' and method 'onViewClicked'");
    target.btnSubmitOrderAliPay = Utils.castView(view, R.id.btn_submit_order_ali_pay, "field 'btnSubmitOrderAliPay'", Button.class);
    btnSubmitOrderAliPayView = view;
    // This button is wired even though CartDialog hides it; the listener only fires if it is made
    // visible.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartDialog target = this.target;
    // The target is cleared first on each call, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBigimageBottomRl = null;
    target.mCartRightRl = null;
    target.mCartAllRl = null;
    target.mCarRecyclerView = null;
    target.mTvBigFoodAllPrice = null;
    target.mBtnSubmitSleepTimeOrder = null;
    target.mBtnSubmitOrder = null;
    target.tvClearCar = null;
    target.btnSubmitRemark = null;
    target.btnSubmitOrderAliPay = null;

    // Removing each listener drops the anonymous class that holds a reference to the dialog.
    btnSubmitSleepTimeOrderView.setOnClickListener(null);
    btnSubmitSleepTimeOrderView = null;
    btnSubmitOrderView.setOnClickListener(null);
    btnSubmitOrderView = null;
    tvClearCarView.setOnClickListener(null);
    tvClearCarView = null;
    btnSubmitRemarkView.setOnClickListener(null);
    btnSubmitRemarkView = null;
    btnSubmitOrderAliPayView.setOnClickListener(null);
    btnSubmitOrderAliPayView = null;
  }
}
