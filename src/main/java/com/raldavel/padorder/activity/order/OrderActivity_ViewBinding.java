/*
 * Binds the order screen's views into fields of OrderActivity with ButterKnife, and wires the
 * submit row's click to the activity's onViewClicked method. Construction looks up each view in
 * the given source and stores it straight into the activity's fields, so the activity's layout
 * must already be set. unbind later nulls those fields and detaches the click listener, and it may
 * run only once per binding.
 */
package com.raldavel.padorder.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.raldavel.padorder.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept only so that unbind can remove the click listener that the constructor installs.
   */
  private View rlSubmitOrderView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no explicit source, the window's decor view is searched; it holds the activity's whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mTvOrderFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_finish, "field 'mTvOrderFinish'", TextView.class);
    target.mDeptRecyclerView = Utils.findRequiredViewAsType(source, R.id.dept_list_view, "field 'mDeptRecyclerView'", RecyclerView.class);
    target.mFoodRecyclerView = Utils.findRequiredViewAsType(source, R.id.food_recycler_view, "field 'mFoodRecyclerView'", RecyclerView.class);
    target.mChangeViewLn = Utils.findRequiredViewAsType(source, R.id.change_view_ln, "field 'mChangeViewLn'", LinearLayout.class);
    target.mCartRl = Utils.findRequiredViewAsType(source, R.id.cart_rl, "field 'mCartRl'", RelativeLayout.class);
    target.mTvOrderShapcarNum = Utils.findRequiredViewAsType(source, R.id.tv_order_shapcar_num, "field 'mTvOrderShapcarNum'", TextView.class);
    target.mMeOrderSearchFood = Utils.findRequiredViewAsType(source, R.id.me_order_search_food, "field 'mMeOrderSearchFood'", MaterialEditText.class);
    target.mOrderDrawl = Utils.findRequiredViewAsType(source, R.id.order_drawl, "field 'mOrderDrawl'", DrawerLayout.class);
    target.imgCarShop = Utils.findRequiredViewAsType(source, R.id.img_car_shop, "field 'imgCarShop'", ImageView.class);
    target.mianLayout = Utils.findRequiredViewAsType(source, R.id.mian_layout, "field 'mianLayout'", RelativeLayout.class);
    target.customerRb = Utils.findRequiredViewAsType(source, R.id.customer_rb, "field 'customerRb'", RadioButton.class);
    target.witerRb = Utils.findRequiredViewAsType(source, R.id.witer_rb, "field 'witerRb'", RadioButton.class);
    target.modelRg = Utils.findRequiredViewAsType(source, R.id.model_rg, "field 'modelRg'", RadioGroup.class);
    target.tvTabelName = Utils.findRequiredViewAsType(source, R.id.tv_tabel_name, "field 'tvTabelName'", TextView.class);
    target.tvTabelNo = Utils.findRequiredViewAsType(source, R.id.tv_tabel_no, "field 'tvTabelNo'", TextView.class);
    target.tvWaiterName = Utils.findRequiredViewAsType(source, R.id.tv_waiter_name, "field 'tvWaiterName'", TextView.class);
    target.tvWaiterNo = Utils.findRequiredViewAsType(source, R.id.tv_waiter_no, "field 'tvWaiterNo'", TextView.class);
    target.tvTabelNum = Utils.findRequiredViewAsType(source, R.id.tv_tabel_num, "field 'tvTabelNum'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rl_submit_order, "method 'onViewClicked'");
    rlSubmitOrderView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable. The debouncing base class filters repeated clicks in quick succession
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // unbind may be called only once; a second call throws here because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderFinish = null;
    target.mDeptRecyclerView = null;
    target.mFoodRecyclerView = null;
    target.mChangeViewLn = null;
    target.mCartRl = null;
    target.mTvOrderShapcarNum = null;
    target.mMeOrderSearchFood = null;
    target.mOrderDrawl = null;
    target.imgCarShop = null;
    target.mianLayout = null;
    target.customerRb = null;
    target.witerRb = null;
    target.modelRg = null;
    target.tvTabelName = null;
    target.tvTabelNo = null;
    target.tvWaiterName = null;
    target.tvWaiterNo = null;
    target.tvTabelNum = null;

    // Detaching the listener drops the activity reference that the view holds through the
    // listener.
    rlSubmitOrderView.setOnClickListener(null);
    rlSubmitOrderView = null;
  }
}
