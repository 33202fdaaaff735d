/*
 * Binds NetPayDialog's views from its window's decor view using ButterKnife helpers. Three view
 * fields are assigned, and three views pass their clicks to target.onViewClicked through
 * DebouncingOnClickListener. unbind clears those fields and listeners and can run only once.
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

public class NetPayDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private NetPayDialog target;

  /**
   * The clickable views are kept so unbind can remove the listeners set on them.
   */
  private View tvNetPayCancalView;
  private View tvNetPayOkView;
  private View imgNetPayCloseView;

  @UiThread
  public NetPayDialog_ViewBinding(NetPayDialog target) {
    // Binding from the decor view needs the dialog's window, and its content must already be set,
    // or the required views cannot be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetPayDialog_ViewBinding(final NetPayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // name is used in that error message.
    target.imgNetPayQrCode = Utils.findRequiredViewAsType(source, R.id.img_net_pay_qr_code, "field 'imgNetPayQrCode'", ImageView.class);
    target.tvNetPayName = Utils.findRequiredViewAsType(source, R.id.tv_net_pay_name, "field 'tvNetPayName'", TextView.class);
    target.llDialogBigImage = Utils.findRequiredViewAsType(source, R.id.ll_dialog_big_image, "field 'llDialogBigImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_net_pay_cancal, "method 'onViewClicked'");
    tvNetPayCancalView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // posted through, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_pay_ok, "method 'onViewClicked'");
    tvNetPayOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_net_pay_close, "method 'onViewClicked'");
    imgNetPayCloseView = view;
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
    NetPayDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call sees the bindings as already
    // cleared.
    this.target = null;

    target.imgNetPayQrCode = null;
    target.tvNetPayName = null;
    target.llDialogBigImage = null;

    tvNetPayCancalView.setOnClickListener(null);
    tvNetPayCancalView = null;
    tvNetPayOkView.setOnClickListener(null);
    tvNetPayOkView = null;
    imgNetPayCloseView.setOnClickListener(null);
    imgNetPayCloseView = null;
  }
}
