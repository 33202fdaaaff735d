/*
 * Looks up each of the eight views TableActivity marks with BindView, stores it in the matching
 * field, and sets those fields back to null on unbind.
 */
package com.raldavel.padorder.activity.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.padorder.R;

import org.angmarch.views.NiceSpinner;

public class TableActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings already cleared.
   */
  private TableActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs.
   */
  @UiThread
  public TableActivity_ViewBinding(TableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableActivity_ViewBinding(TableActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name is used in the
    // error when it is absent.
    target.mTableRecyclerView = Utils.findRequiredViewAsType(source, R.id.table_recycler_view, "field 'mTableRecyclerView'", RecyclerView.class);
    target.mTvMainShopName = Utils.findRequiredViewAsType(source, R.id.tv_main_shop_name, "field 'mTvMainShopName'", TextView.class);
    target.mTvMainWaiterName = Utils.findRequiredViewAsType(source, R.id.tv_main_waiter_name, "field 'mTvMainWaiterName'", TextView.class);
    target.mIdRecyclerviewHorizontal = Utils.findRequiredViewAsType(source, R.id.id_recyclerview_horizontal, "field 'mIdRecyclerviewHorizontal'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNiceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'mNiceSpinner'", NiceSpinner.class);
    target.mEtSearchTable = Utils.findRequiredViewAsType(source, R.id.et_search_table, "field 'mEtSearchTable'", EditText.class);
    target.mRlTableBottom = Utils.findRequiredViewAsType(source, R.id.rl_table_bottom, "field 'mRlTableBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of clearing twice;
    // afterwards the activity's view fields are null.
    TableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableRecyclerView = null;
    target.mTvMainShopName = null;
    target.mTvMainWaiterName = null;
    target.mIdRecyclerviewHorizontal = null;
    target.mSwipeRefreshLayout = null;
    target.mNiceSpinner = null;
    target.mEtSearchTable = null;
    target.mRlTableBottom = null;
  }
}
