/*
 * Looks up the four text views of a TableAdapter.OriginalHolder row by id and stores them in the
 * holder, then nulls them in unbind. The holder keeps these references until unbind runs, which it
 * may do only once.
 */
package com.raldavel.padorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

public class TableAdapter$OriginalHolder_ViewBinding implements Unbinder {
  private TableAdapter.OriginalHolder target;

  @UiThread
  public TableAdapter$OriginalHolder_ViewBinding(TableAdapter.OriginalHolder target, View source) {
    this.target = target;

    // The row layout must hold each of these ids as a TextView; otherwise the lookup throws with
    // the quoted field name in its message.
    target.tableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tableName'", TextView.class);
    target.tableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tableNo'", TextView.class);
    target.tableType = Utils.findRequiredViewAsType(source, R.id.tv_table_type, "field 'tableType'", TextView.class);
    target.tableTime = Utils.findRequiredViewAsType(source, R.id.tv_table_time, "field 'tableTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAdapter.OriginalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableName = null;
    target.tableNo = null;
    target.tableType = null;
    target.tableTime = null;
  }
}
