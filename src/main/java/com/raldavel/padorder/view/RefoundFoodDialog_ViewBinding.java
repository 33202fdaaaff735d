/*
 * Connects RefoundFoodDialog's fields and click handling to its layout. Every view field is looked
 * up by id, and the cancel, OK, clear, minus and plus views all send clicks to the one
 * onViewClicked method, which switches on the view id. The clickable views are also kept in
 * private fields, so unbind can detach their listeners and drop the references to the dialog.
 */
package com.raldavel.padorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

public class RefoundFoodDialog_ViewBinding implements Unbinder {
  private RefoundFoodDialog target;

  /**
   * The five clickable views, held only so unbind can clear their listeners.
   */
  private View view2131231156;

  private View view2131231157;

  private View view2131231154;

  private View view2131230792;

  private View view2131230758;

  @UiThread
  public RefoundFoodDialog_ViewBinding(RefoundFoodDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the dialog as final so that the anonymous listeners can call back into it.
   */
  @UiThread
  public RefoundFoodDialog_ViewBinding(final RefoundFoodDialog target, View source) {
    this.target = target;

    View view;
    target.tvRefoundFoodName = Utils.findRequiredViewAsType(source, R.id.tv_refound_food_name, "field 'tvRefoundFoodName'", TextView.class);
    target.tvOrderFoodNum = Utils.findRequiredViewAsType(source, R.id.tv_order_food_num, "field 'tvOrderFoodNum'", TextView.class);
    target.tvOrderRefoundFoodNum = Utils.findRequiredViewAsType(source, R.id.tv_order_refound_food_num, "field 'tvOrderRefoundFoodNum'", TextView.class);
    target.etRefoundFoodRemark = Utils.findRequiredViewAsType(source, R.id.et_refound_food_remark, "field 'etRefoundFoodRemark'", EditText.class);
    // findRequiredView throws if the id is absent, and its description names both the field and
    // the method so the error says which binding failed; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_refound_food_name_cancal, "field 'tvRefoundFoodNameCancal' and method 'onViewClicked'");
    target.tvRefoundFoodNameCancal = Utils.castView(view, R.id.tv_refound_food_name_cancal, "field 'tvRefoundFoodNameCancal'", TextView.class);
    view2131231156 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread after a click, so a fast double tap on OK does not call getRefoundFood twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refound_food_name_ok, "field 'tvRefoundFoodNameOk' and method 'onViewClicked'");
    target.tvRefoundFoodNameOk = Utils.castView(view, R.id.tv_refound_food_name_ok, "field 'tvRefoundFoodNameOk'", TextView.class);
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvRetreatReasonSelect = Utils.findRequiredViewAsType(source, R.id.gv_retreat_reason_select, "field 'gvRetreatReasonSelect'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_refound_clear, "field 'tvRefoundClear' and method 'onViewClicked'");
    target.tvRefoundClear = Utils.castView(view, R.id.tv_refound_clear, "field 'tvRefoundClear'", TextView.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnCountFoodItem = Utils.findRequiredViewAsType(source, R.id.btn_count_food_item, "field 'btnCountFoodItem'", TextView.class);
    // Minus and plus are bound for their clicks only; the dialog has no field for either of them.
    view = Utils.findRequiredView(source, R.id.btn_sub_food_item, "method 'onViewClicked'");
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_food_item, "method 'onViewClicked'");
    view2131230758 = view;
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
    RefoundFoodDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefoundFoodName = null;
    target.tvOrderFoodNum = null;
    target.tvOrderRefoundFoodNum = null;
    target.etRefoundFoodRemark = null;
    target.tvRefoundFoodNameCancal = null;
    target.tvRefoundFoodNameOk = null;
    target.gvRetreatReasonSelect = null;
    target.tvRefoundClear = null;
    target.btnCountFoodItem = null;

    // Removing each listener ends the anonymous listeners' hold on the dialog once it is unbound.
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
  }
}
