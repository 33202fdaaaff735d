/*
 * Binds the @BindView fields of ChangeTableDialog in the ButterKnife style. Each field is filled
 * by looking its view up by id under a root view, and unbind sets them all back to null.
 * ButterKnife.bind(this) in the dialog's onCreate goes through the one-argument constructor, after
 * the layout is set. Each field is package-private, which lets this class assign it directly.
 */
package com.raldavel.padorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

public class ChangeTableDialog_ViewBinding implements Unbinder {
  private ChangeTableDialog target;

  @UiThread
  public ChangeTableDialog_ViewBinding(ChangeTableDialog target) {
    // Uses the dialog window's decor view as the search root, so it must run after setContentView,
    // or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTableDialog_ViewBinding(ChangeTableDialog target, View source) {
    // The target is kept so unbind can clear the same fields later.
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent under
    // source or the view has another type. The quoted text only labels that failure.
    target.mTvChangeTableNoNow = Utils.findRequiredViewAsType(source, R.id.tv_change_table_no_now, "field 'mTvChangeTableNoNow'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mTvChangeTableNoLast = Utils.findRequiredViewAsType(source, R.id.tv_change_table_no_last, "field 'mTvChangeTableNoLast'", TextView.class);
    target.mRyKeyboard = Utils.findRequiredViewAsType(source, R.id.ry_keyboard, "field 'mRyKeyboard'", RecyclerView.class);
    target.mTvChangeTableCancal = Utils.findRequiredViewAsType(source, R.id.tv_change_table_cancal, "field 'mTvChangeTableCancal'", TextView.class);
    target.mTvChangeTableOk = Utils.findRequiredViewAsType(source, R.id.tv_change_table_ok, "field 'mTvChangeTableOk'", TextView.class);
    target.mTvChangeTableName = Utils.findRequiredViewAsType(source, R.id.tv_change_table_name, "field 'mTvChangeTableName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTableDialog target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the dialog throws NullPointerException until it is
    // bound again.
    target.mTvChangeTableNoNow = null;
    target.mTextView = null;
    target.mTvChangeTableNoLast = null;
    target.mRyKeyboard = null;
    target.mTvChangeTableCancal = null;
    target.mTvChangeTableOk = null;
    target.mTvChangeTableName = null;
  }
}
