/*
 * Binds the eleven @BindView fields of FoodBigDialog in the ButterKnife style. Each field is found
 * by id under a root view and assigned directly to the dialog's package-private field. The
 * one-argument constructor, reached through ButterKnife.bind(this) in the dialog's onCreate, uses
 * the dialog window's decor view as that root, so it depends on the layout being set first. unbind
 * releases the target and nulls every field; it may be called only once.
 */
package com.raldavel.padorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

public class FoodBigDialog_ViewBinding implements Unbinder {
  private FoodBigDialog target;

  @UiThread
  public FoodBigDialog_ViewBinding(FoodBigDialog target) {
    // The decor view exists with content only after setContentView; calling this earlier makes
    // each required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodBigDialog_ViewBinding(FoodBigDialog target, View source) {
    // The target is stored so unbind can clear the same instance later.
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout or the view is
    // of another type. A layout change that drops or retypes one of these views fails here at bind
    // time.
    target.mTvBigFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_big_food_price, "field 'mTvBigFoodPrice'", TextView.class);
    target.mBtnAnimShop = Utils.findRequiredViewAsType(source, R.id.btn_anim_shop, "field 'mBtnAnimShop'", Button.class);
    target.mBigimageBottomRl = Utils.findRequiredViewAsType(source, R.id.bigimage_bottom_rl, "field 'mBigimageBottomRl'", RelativeLayout.class);
    target.mImgBigFood = Utils.findRequiredViewAsType(source, R.id.img_big_food, "field 'mImgBigFood'", ImageView.class);
    target.mBigimageFoodnameTv = Utils.findRequiredViewAsType(source, R.id.bigimage_foodname_tv, "field 'mBigimageFoodnameTv'", TextView.class);
    target.mDrawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'mDrawerContent'", RelativeLayout.class);
    target.mCartAllRl = Utils.findRequiredViewAsType(source, R.id.cart_all_rl, "field 'mCartAllRl'", RelativeLayout.class);
    target.mRvSpecificationsBigFood = Utils.findRequiredViewAsType(source, R.id.rv_specifications_big_food, "field 'mRvSpecificationsBigFood'", RecyclerView.class);
    target.rvOperandiBigFood = Utils.findRequiredViewAsType(source, R.id.rv_operandi_big_food, "field 'rvOperandiBigFood'", RecyclerView.class);
    target.llSpecifications = Utils.findRequiredViewAsType(source, R.id.ll_specifications, "field 'llSpecifications'", LinearLayout.class);
    target.llOperandi = Utils.findRequiredViewAsType(source, R.id.ll_operandi, "field 'llOperandi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodBigDialog target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references. The dialog's click handlers and onItemClick would throw
    // NullPointerException if they ran after this.
    target.mTvBigFoodPrice = null;
    target.mBtnAnimShop = null;
    target.mBigimageBottomRl = null;
    target.mImgBigFood = null;
    target.mBigimageFoodnameTv = null;
    target.mDrawerContent = null;
    target.mCartAllRl = null;
    target.mRvSpecificationsBigFood = null;
    target.rvOperandiBigFood = null;
    target.llSpecifications = null;
    target.llOperandi = null;
  }
}
