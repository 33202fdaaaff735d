/*
 * Fills OpenTableDialog's view fields from its layout by id and clears them again in unbind. The
 * dialog's ButterKnife.bind(this) call reaches this class and must come after setContentView, so
 * that every id can be found under the window's decor view.
 */
package com.raldavel.padorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

public class OpenTableDialog_ViewBinding implements Unbinder {
  private OpenTableDialog target;

  @UiThread
  public OpenTableDialog_ViewBinding(OpenTableDialog target) {
    // Searches the dialog's whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenTableDialog_ViewBinding(OpenTableDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted text names
    // the field in that error.
    target.mTvOpenTableName = Utils.findRequiredViewAsType(source, R.id.tv_open_table_name, "field 'mTvOpenTableName'", TextView.class);
    target.mTvOpenTableWaiterName = Utils.findRequiredViewAsType(source, R.id.tv_open_table_waiter_name, "field 'mTvOpenTableWaiterName'", TextView.class);
    target.mTvOpenTableWaiterNo = Utils.findRequiredViewAsType(source, R.id.tv_open_table_waiter_no, "field 'mTvOpenTableWaiterNo'", TextView.class);
    target.mTvOpenTableSubPerson = Utils.findRequiredViewAsType(source, R.id.tv_open_table_sub_person, "field 'mTvOpenTableSubPerson'", TextView.class);
    target.mTvOpenTablePerson = Utils.findRequiredViewAsType(source, R.id.tv_open_table_person, "field 'mTvOpenTablePerson'", TextView.class);
    target.mTvOpenTableAddPerson = Utils.findRequiredViewAsType(source, R.id.tv_open_table_add_person, "field 'mTvOpenTableAddPerson'", TextView.class);
    target.mTvOpenTableCancal = Utils.findRequiredViewAsType(source, R.id.tv_open_table_cancal, "field 'mTvOpenTableCancal'", TextView.class);
    target.mTvOpenTableOk = Utils.findRequiredViewAsType(source, R.id.tv_open_table_ok, "field 'mTvOpenTableOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenTableDialog target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOpenTableName = null;
    target.mTvOpenTableWaiterName = null;
    target.mTvOpenTableWaiterNo = null;
    target.mTvOpenTableSubPerson = null;
    target.mTvOpenTablePerson = null;
    target.mTvOpenTableAddPerson = null;
    target.mTvOpenTableCancal = null;
    target.mTvOpenTableOk = null;
  }
}
