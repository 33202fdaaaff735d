/*
 * Fills the four view fields of a TableAdapter.OccupyHoldr from its row view and clears them
 * again. The constructor looks each view up by id in source and assigns it to the target. unbind
 * drops the stored target and then nulls the same fields, so it can run only once per binding.
 */
package com.raldavel.padorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

public class TableAdapter$OccupyHoldr_ViewBinding implements Unbinder {
  private TableAdapter.OccupyHoldr target;

  @UiThread
  public TableAdapter$OccupyHoldr_ViewBinding(TableAdapter.OccupyHoldr target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the layout lacks the id or holds
    // a view of another class. Every layout used for OccupyHoldr rows therefore needs all four
    // ids.
    target.tableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tableName'", TextView.class);
    target.tableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tableNo'", TextView.class);
    target.tableType = Utils.findRequiredViewAsType(source, R.id.tv_table_type, "field 'tableType'", TextView.class);
    target.llLocalBg = Utils.findRequiredViewAsType(source, R.id.ll_local_bg, "field 'llLocalBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAdapter.OccupyHoldr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableName = null;
    target.tableNo = null;
    target.tableType = null;
    target.llLocalBg = null;
  }
}
