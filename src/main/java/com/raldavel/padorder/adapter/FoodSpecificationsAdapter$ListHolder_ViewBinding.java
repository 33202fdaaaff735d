/*
 * Binds the single view field of FoodSpecificationsAdapter.ListHolder. The constructor looks up
 * tv_food_specifition_itm in source as a required TextView, and unbind clears both that field and
 * the target reference. Calling unbind again after that throws IllegalStateException.
 */
package com.raldavel.padorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

public class FoodSpecificationsAdapter$ListHolder_ViewBinding implements Unbinder {
  private FoodSpecificationsAdapter.ListHolder target;

  @UiThread
  public FoodSpecificationsAdapter$ListHolder_ViewBinding(FoodSpecificationsAdapter.ListHolder target,
      View source) {
    this.target = target;

    target.mTvFoodSpecifitionItm = Utils.findRequiredViewAsType(source, R.id.tv_food_specifition_itm, "field 'mTvFoodSpecifitionItm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodSpecificationsAdapter.ListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFoodSpecifitionItm = null;
  }
}
