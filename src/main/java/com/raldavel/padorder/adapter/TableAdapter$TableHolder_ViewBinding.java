/*
 * Finds the three text views of a TableAdapter.TableHolder row by id and assigns them to the
 * holder, then releases them in unbind. A second unbind throws, because the first one sets the
 * stored target to null before clearing the fields.
 */
package com.raldavel.padorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

public class TableAdapter$TableHolder_ViewBinding implements Unbinder {
  private TableAdapter.TableHolder target;

  @UiThread
  public TableAdapter$TableHolder_ViewBinding(TableAdapter.TableHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or is not a TextView.
    target.tableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tableName'", TextView.class);
    target.tableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tableNo'", TextView.class);
    target.tableType = Utils.findRequiredViewAsType(source, R.id.tv_table_type, "field 'tableType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAdapter.TableHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableName = null;
    target.tableNo = null;
    target.tableType = null;
  }
}
