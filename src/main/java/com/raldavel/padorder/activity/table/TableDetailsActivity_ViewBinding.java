/*
 * Connects TableDetailsActivity's annotated fields and its onViewClicked method to views in the
 * layout. The constructor looks up each required view by id, casts it and stores it in the
 * activity. Three clickable views get a DebouncingOnClickListener that forwards to onViewClicked,
 * and the print button gets a click binding without a field. unbind reverses all of this and may
 * be called only once.
 */
package com.raldavel.padorder.activity.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

public class TableDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private TableDetailsActivity target;

  /**
   * Kept so unbind can remove the reminder button's listener; view2131230781 and view2131230788 do
   * the same for the refund and print buttons.
   */
  private View view2131230782;

  private View view2131230781;

  private View view2131230788;

  @UiThread
  public TableDetailsActivity_ViewBinding(TableDetailsActivity target) {
    // Uses the window's decor view as the root, so the views must already be inflated, as onCreate
    // ensures by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableDetailsActivity_ViewBinding(final TableDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type, so layout mismatches fail at bind time.
    target.mLlReturnTableDetail = Utils.findRequiredViewAsType(source, R.id.ll_return_table_detail, "field 'mLlReturnTableDetail'", LinearLayout.class);
    target.mBtnTableDetailAddFood = Utils.findRequiredViewAsType(source, R.id.btn_table_detail_add_food, "field 'mBtnTableDetailAddFood'", Button.class);
    target.mBtnTableDetailCheckout = Utils.findRequiredViewAsType(source, R.id.btn_table_detail_checkout, "field 'mBtnTableDetailCheckout'", Button.class);
    target.mTvTableDetailTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_detail_table_no, "field 'mTvTableDetailTableNo'", TextView.class);
    target.mTvTableDetailAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_table_detail_all_money, "field 'mTvTableDetailAllMoney'", TextView.class);
    target.btnTableOrderCallUp = Utils.findRequiredViewAsType(source, R.id.btn_table_order_call_up, "field 'btnTableOrderCallUp'", Button.class);
    target.lvTableDetail = Utils.findRequiredViewAsType(source, R.id.lv_table_detail, "field 'lvTableDetail'", RecyclerView.class);
    target.tvTableAllNum = Utils.findRequiredViewAsType(source, R.id.tv_table_all_num, "field 'tvTableAllNum'", TextView.class);
    target.tvTableDetailRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_table_detail_real_money, "field 'tvTableDetailRealMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_food_detail_reminder, "field 'btnFoodDetailReminder' and method 'onViewClicked'");
    target.btnFoodDetailReminder = Utils.castView(view, R.id.btn_food_detail_reminder, "field 'btnFoodDetailReminder'", Button.class);
    view2131230782 = view;
    // The debouncing listener ignores clicks that follow too closely on one already being handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_food_detail_refound, "field 'btnFoodDetailRefound' and method 'onViewClicked'");
    target.btnFoodDetailRefound = Utils.castView(view, R.id.btn_food_detail_refound, "field 'btnFoodDetailRefound'", Button.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The print button has no field in the activity, only the click binding, so it is looked up
    // with findRequiredView alone.
    view = Utils.findRequiredView(source, R.id.btn_print_order, "method 'onViewClicked'");
    view2131230788 = view;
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
    TableDetailsActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlReturnTableDetail = null;
    target.mBtnTableDetailAddFood = null;
    target.mBtnTableDetailCheckout = null;
    target.mTvTableDetailTableNo = null;
    target.mTvTableDetailAllMoney = null;
    target.btnTableOrderCallUp = null;
    target.lvTableDetail = null;
    target.tvTableAllNum = null;
    target.tvTableDetailRealMoney = null;
    target.btnFoodDetailReminder = null;
    target.btnFoodDetailRefound = null;

    // Clearing the listeners stops the views from holding the activity through their click
    // callbacks.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
  }
}
