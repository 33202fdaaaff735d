/*
 * Looks up nine views of a FoodComboDialog by id in a source view and stores each one in the
 * matching dialog field, checking its type. The one-argument constructor searches the dialog
 * window's decor view. unbind nulls every field and can run only once.
 */
package com.raldavel.padorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.lib.AnimShopButton;
import com.raldavel.padorder.R;

public class FoodComboDialog_ViewBinding implements Unbinder {
  private FoodComboDialog target;

  @UiThread
  public FoodComboDialog_ViewBinding(FoodComboDialog target) {
    // Uses the whole window's view tree as the search root, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodComboDialog_ViewBinding(FoodComboDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that failure.
    target.mTvBigFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_big_food_price, "field 'mTvBigFoodPrice'", TextView.class);
    target.mBigimageBottomRl = Utils.findRequiredViewAsType(source, R.id.bigimage_bottom_rl, "field 'mBigimageBottomRl'", RelativeLayout.class);
    target.mDrawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'mDrawerContent'", RelativeLayout.class);
    target.mCartAllRl = Utils.findRequiredViewAsType(source, R.id.cart_all_rl, "field 'mCartAllRl'", RelativeLayout.class);
    target.mImgComboFood = Utils.findRequiredViewAsType(source, R.id.img_combo_food, "field 'mImgComboFood'", ImageView.class);
    target.mComboFoodnameTv = Utils.findRequiredViewAsType(source, R.id.combo_foodname_tv, "field 'mComboFoodnameTv'", TextView.class);
    target.mAnimComboFoodNum = Utils.findRequiredViewAsType(source, R.id.anim_combo_food_num, "field 'mAnimComboFoodNum'", AnimShopButton.class);
    target.mBtnComboFoodAddCar = Utils.findRequiredViewAsType(source, R.id.btn_combo_food_add_car, "field 'mBtnComboFoodAddCar'", Button.class);
    target.rvGroupFoodContent = Utils.findRequiredViewAsType(source, R.id.rv_group_food_content, "field 'rvGroupFoodContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodComboDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails at the check above.
    this.target = null;

    target.mTvBigFoodPrice = null;
    target.mBigimageBottomRl = null;
    target.mDrawerContent = null;
    target.mCartAllRl = null;
    target.mImgComboFood = null;
    target.mComboFoodnameTv = null;
    target.mAnimComboFoodNum = null;
    target.mBtnComboFoodAddCar = null;
    target.rvGroupFoodContent = null;
  }
}
