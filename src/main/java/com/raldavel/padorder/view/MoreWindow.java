/*
 * A popup of actions for a table, shown over TableActivity. init inflates more_window and sends
 * taps on five items to onClick, setTable picks the table the actions use, and showMoreWindow sets
 * the title and shows the popup at the bottom centre. Change and combine open a ChangeTableDialog
 * with the codes HT and BT. Cancel and update-persons call back into TableActivity with the table
 * number, and close dismisses the popup. Calls must come in the order init, setTable,
 * showMoreWindow, because showing reads both mTvTableName and mTable.
 */
package com.raldavel.padorder.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.table.TableActivity;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.utils.StringUtils;
import com.raldavel.padorder.utils.ToastUtils;

/**
 * 长按已开台的台位弹出的操作窗：换台、并台、修改人数、撤台、关闭。
 * 操作成功后由TableActivity的handler关闭本窗口。
 */
public class MoreWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Used both as the context for inflating views and as the target of the cancelTable and
     * updateTable calls.
     */
    private TableActivity mTableActivity;
    /**
     * Null until setTable is called; showMoreWindow and every action except close dereference it.
     */
    private Table mTable;
    private TextView mTvTableName;

    public MoreWindow(TableActivity context) {
        super(context);
        mTableActivity = context;
    }

    public void init() {
        View view = LayoutInflater.from(mTableActivity).inflate(R.layout.more_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background set, lets a tap outside the
        // popup or the back key dismiss it; the transparent drawable leaves the layout's own look
        // visible.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTvTableName = (TextView) view.findViewById(R.id.tv_more_table_name);
        view.findViewById(R.id.tv_more_change_table).setOnClickListener(this);
        view.findViewById(R.id.tv_more_combine_table).setOnClickListener(this);
        view.findViewById(R.id.tv_more_update_person).setOnClickListener(this);
        view.findViewById(R.id.tv_more_cancel_table).setOnClickListener(this);
        view.findViewById(R.id.tv_more_close).setOnClickListener(this);
    }

    public void setTable(Table table) {
        mTable = table;
    }

    public void showMoreWindow(View anchor, int bottomMargin) {
        // The title is the name followed by the number in 【】, for example 大厅5【0105】.
        mTvTableName.setText(mTable.getTableName() + "【" + mTable.getTableNo() + "】");
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomMargin);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more_change_table:
                // HT and BT choose between changing and combining tables inside ChangeTableDialog;
                // this popup stays open behind the dialog.
                new ChangeTableDialog(mTableActivity, mTable, "HT").show();
                break;
            case R.id.tv_more_combine_table:
                new ChangeTableDialog(mTableActivity, mTable, "BT").show();
                break;
            case R.id.tv_more_update_person:
                showPersonDialog();
                break;
            case R.id.tv_more_cancel_table:
                // The cancel request goes straight to TableActivity; no confirmation is asked for
                // here.
                mTableActivity.cancelTable(mTable.getTableNo());
                break;
            case R.id.tv_more_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void showPersonDialog() {
        View view = LayoutInflater.from(mTableActivity).inflate(R.layout.more_window_person, null);
        final EditText etPerson = (EditText) view.findViewById(R.id.et_more_person);
        // The field is prefilled with the current person count so it can be edited rather than
        // typed again.
        etPerson.setText(mTable.getTablePersons());
        new AlertDialog.Builder(mTableActivity)
                .setTitle("修改人数")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String person = etPerson.getText().toString().trim();
                        // Blank or whitespace-only input is refused with a toast, and nothing is
                        // sent; the AlertDialog still closes when its button is tapped.
                        if (StringUtils.isObjectEmpty(person)) {
                            ToastUtils.showToast(mTableActivity, "人数不能为空，请重试！");
                            return;
                        }
                        // The count is passed on as trimmed text, together with the table number
                        // from mTable.
                        mTableActivity.updateTable(mTable.getTableNo(), person);
                    }
                })
                .show();
    }
}
