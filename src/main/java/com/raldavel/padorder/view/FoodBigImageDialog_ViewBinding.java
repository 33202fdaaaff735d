/*
 * Finds a FoodBigImageDialog's name text, big image and container by id in a source view and
 * stores them in the dialog's fields. It also sends clicks on the close view to the dialog's
 * onViewClicked. The one-argument constructor searches the dialog window's decor view, and unbind
 * clears the fields and the close listener.
 */
package com.raldavel.padorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

public class FoodBigImageDialog_ViewBinding implements Unbinder {
  private FoodBigImageDialog target;

  /**
   * Kept so that unbind can remove the click listener from the close view.
   */
  private View view2131230889;

  @UiThread
  public FoodBigImageDialog_ViewBinding(FoodBigImageDialog target) {
    // The decor view is the root of the whole window, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodBigImageDialog_ViewBinding(final FoodBigImageDialog target, View source) {
    this.target = target;

    View view;
    target.tvFoodBigImageName = Utils.findRequiredViewAsType(source, R.id.tv_food_big_image_name, "field 'tvFoodBigImageName'", TextView.class);
    target.imgFoodBigImage = Utils.findRequiredViewAsType(source, R.id.img_food_big_image, "field 'imgFoodBigImage'", ImageView.class);
    target.llDialogBigImage = Utils.findRequiredViewAsType(source, R.id.ll_dialog_big_image, "field 'llDialogBigImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_big_iamge_dialog_close, "method 'onViewClicked'");
    view2131230889 = view;
    // The debouncing listener drops rapid repeat clicks before it calls doClick.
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
    FoodBigImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails at the check above.
    this.target = null;

    target.tvFoodBigImageName = null;
    target.imgFoodBigImage = null;
    target.llDialogBigImage = null;

    view2131230889.setOnClickListener(null);
    view2131230889 = null;
  }
}
