/*
 * Assigns the eight views a TableAdapter.ReserveHoldr needs from its row view: five text views,
 * two linear layouts and an EasyFlipView. unbind clears the same fields after first detaching the
 * stored target, so a second call fails instead of clearing again.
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
import com.raldavel.padorder.view.EasyFlipView;

public class TableAdapter$ReserveHoldr_ViewBinding implements Unbinder {
  private TableAdapter.ReserveHoldr target;

  @UiThread
  public TableAdapter$ReserveHoldr_ViewBinding(TableAdapter.ReserveHoldr target, View source) {
    this.target = target;

    target.tableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tableName'", TextView.class);
    target.tableType = Utils.findRequiredViewAsType(source, R.id.tv_table_type, "field 'tableType'", TextView.class);
    target.tableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tableNo'", TextView.class);
    // tableTime and tablephone come from the reserver time and phone ids, not from the
    // tv_table_time id that OriginalHolder uses. A layout for this holder therefore needs these
    // distinct ids.
    target.tableTime = Utils.findRequiredViewAsType(source, R.id.tv_table_reserver_time, "field 'tableTime'", TextView.class);
    target.tablephone = Utils.findRequiredViewAsType(source, R.id.tv_table_reserver_phone, "field 'tablephone'", TextView.class);
    target.llReserveOne = Utils.findRequiredViewAsType(source, R.id.ll_reserve_one, "field 'llReserveOne'", LinearLayout.class);
    target.llReserveTwo = Utils.findRequiredViewAsType(source, R.id.ll_reserve_two, "field 'llReserveTwo'", LinearLayout.class);
    // The view at this id must be an EasyFlipView or a subclass for the type check to pass.
    target.easyFlipView = Utils.findRequiredViewAsType(source, R.id.easyFlipView2, "field 'easyFlipView'", EasyFlipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAdapter.ReserveHoldr target = this.target;
    // Copying the target to a local and nulling the field before clearing makes a repeat call
    // throw here rather than null fields on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableName = null;
    target.tableType = null;
    target.tableNo = null;
    target.tableTime = null;
    target.tablephone = null;
    target.llReserveOne = null;
    target.llReserveTwo = null;
    target.easyFlipView = null;
  }
}
