/*
 * Dialog for opening a table. It shows the table name and the waiter, lets the guest count be
 * stepped up or down, and on OK hands the table number, count and waiter number to
 * TableActivity.openTable, leaving it to the activity to close the dialog.
 */
package com.raldavel.padorder.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.table.TableActivity;
import com.raldavel.padorder.bean.Table;

import es.dmoral.toasty.Toasty;

public class OpenTableDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_open_table_name)
    TextView mTvOpenTableName;
    @BindView(R.id.tv_open_table_waiter_name)
    TextView mTvOpenTableWaiterName;
    @BindView(R.id.tv_open_table_waiter_no)
    TextView mTvOpenTableWaiterNo;
    @BindView(R.id.tv_open_table_sub_person)
    TextView mTvOpenTableSubPerson;
    @BindView(R.id.tv_open_table_person)
    TextView mTvOpenTablePerson;
    @BindView(R.id.tv_open_table_add_person)
    TextView mTvOpenTableAddPerson;
    @BindView(R.id.tv_open_table_cancal)
    TextView mTvOpenTableCancal;
    @BindView(R.id.tv_open_table_ok)
    TextView mTvOpenTableOk;

    Table table;
    String waiterName;
    String waiterNo;

    TableActivity mTableActivity;
    /**
     * Guest count, seeded in onCreate from the initial text of the count view in the layout, so
     * that text must parse as an integer.
     */
    int personNum;

    public OpenTableDialog(TableActivity context, Table table, String waiterName, String waiterNo) {
        super(context);
        setCanceledOnTouchOutside(false);
        mTableActivity = context;
        this.table = table;
        this.waiterName = waiterName;
        this.waiterNo = waiterNo;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.table_operation_dialog);
        ButterKnife.bind(this);
        mTvOpenTableName.setText(table.getTableName());
        mTvOpenTableWaiterName.setText(waiterName);
        mTvOpenTableWaiterNo.setText(waiterNo);

        mTvOpenTableCancal.setOnClickListener(this);
        mTvOpenTableSubPerson.setOnClickListener(this);
        mTvOpenTableAddPerson.setOnClickListener(this);
        mTvOpenTableOk.setOnClickListener(this);

        // Runs after setContentView and ButterKnife.bind, because the count view must exist before
        // its text can be read.
        personNum = Integer.parseInt(mTvOpenTablePerson.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_table_cancal:
                dismiss();
                break;
            case R.id.tv_open_table_ok:
                // Does not dismiss; the count is passed as a decimal string.
                mTableActivity.openTable(table.getTableNo(), personNum + "", waiterNo);
                break;
            case R.id.tv_open_table_sub_person:
                // The count never drops below 1. At 1, minus makes it 0, shows the toast and
                // resets it to 1; the label is not rewritten because it still reads 1.
                personNum--;
                if (personNum <= 0) {
                    Toasty.custom(mTableActivity, "人数必须大于0！", null, Color.parseColor("#E93035"), 500, false, true).show();

                    personNum = 1;
                } else {
                    mTvOpenTablePerson.setText(personNum + "");
                }
                break;
            case R.id.tv_open_table_add_person:
                // No upper limit is applied to the count.
                personNum++;
                mTvOpenTablePerson.setText(personNum + "");
                break;
        }
    }
}
