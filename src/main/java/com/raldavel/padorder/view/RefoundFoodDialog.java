/*
 * Lets staff return part of an ordered dish. It loads the return reasons from the local greenDAO
 * database into a grid, shows the ordered and already-returned quantities, and keeps a return
 * count within the stepper bounds. Tapped reasons are appended to an editable remark, and OK
 * passes the dish, the count and the remark to TableDetailsActivity.getRefoundFood before closing.
 * Quantities are parsed from TableDetails strings as doubles, so those strings must be numeric.
 */
package com.raldavel.padorder.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.table.TableDetailsActivity;
import com.raldavel.padorder.activity.table.bean.TableDetails;
import com.raldavel.padorder.adapter.RetreatReasonAdapter;
import com.raldavel.padorder.db.RetreatReasonDao;
import com.raldavel.padorder.db.dbmodel.RetreatReason;
import com.raldavel.padorder.db.dbutils.GreenDaoUtils;

import java.util.ArrayList;
import java.util.List;

public class RefoundFoodDialog extends Dialog {
    @BindView(R.id.tv_refound_food_name)
    TextView tvRefoundFoodName;
    @BindView(R.id.tv_order_food_num)
    TextView tvOrderFoodNum;
    @BindView(R.id.tv_order_refound_food_num)
    TextView tvOrderRefoundFoodNum;
    @BindView(R.id.et_refound_food_remark)
    EditText etRefoundFoodRemark;
    @BindView(R.id.tv_refound_food_name_cancal)
    TextView tvRefoundFoodNameCancal;
    @BindView(R.id.tv_refound_food_name_ok)
    TextView tvRefoundFoodNameOk;
    @BindView(R.id.gv_retreat_reason_select)
    GridView gvRetreatReasonSelect;
    @BindView(R.id.tv_refound_clear)
    TextView tvRefoundClear;
    @BindView(R.id.btn_count_food_item)
    TextView btnCountFoodItem;

    TableDetailsActivity tableDetailsActivity;
    TableDetails tableDetails;
    RetreatReasonAdapter retreatReasonAdapter;
    /**
     * Quantity to return; it starts at ordered minus already returned and is changed only by the
     * two stepper buttons.
     */
    double foodRefoundNum = 0;
    /**
     * Filled by getFoodRetreat and shared with the adapter, which reads the selection flags that
     * the grid's click listener toggles.
     */
    List<RetreatReason> retreatReasonList = new ArrayList<>();

    public RefoundFoodDialog(TableDetailsActivity context, TableDetails tableDetails) {
        super(context);
        setCanceledOnTouchOutside(false);
        this.tableDetailsActivity = context;
        this.tableDetails = tableDetails;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.refound_food_dialog);
        ButterKnife.bind(this);
        // Loads the reasons before the adapter is built below, so the grid shows them on first
        // draw.
        getFoodRetreat();
        tvRefoundFoodName.setText("退菜(" + tableDetails.getTableDetailsName() + ")");
        Double num = Double.parseDouble(tableDetails.getTableDetailsNum());
        Double refoundNum = Double.parseDouble(tableDetails.getTableDetailsReturnNumber());
        // Start with the quantity that can still be returned
        foodRefoundNum = num - refoundNum;
        tvOrderFoodNum.setText("点菜数量 " + num);
        tvOrderRefoundFoodNum.setText("已退 " + refoundNum);
        // Doubles print with a decimal point, so 3 ordered and 1 returned shows 2.0.
        btnCountFoodItem.setText((num - refoundNum) + "");
        retreatReasonAdapter = new RetreatReasonAdapter(tableDetailsActivity, retreatReasonList);
        gvRetreatReasonSelect.setAdapter(retreatReasonAdapter);
        gvRetreatReasonSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap toggles the reason's selection; a tap that selects it appends its name
                // to the remark. The clear button empties the remark.
                boolean isSelect = retreatReasonList.get(position).isSelect();
                retreatReasonList.get(position).setSelect(!isSelect);
                retreatReasonAdapter.notifyDataSetChanged();
                if (!isSelect) {
                    etRefoundFoodRemark.setText(etRefoundFoodRemark.getText().toString() + retreatReasonList.get(position).getRetreatReasonName());
                }
            }
        });
    }


    @OnClick({R.id.tv_refound_food_name_cancal, R.id.tv_refound_food_name_ok, R.id.tv_refound_clear, R.id.btn_sub_food_item, R.id.btn_add_food_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refound_food_name_cancal:
                dismiss();
                break;
            case R.id.tv_refound_food_name_ok:
                // The dialog closes right after the call, whatever the activity does with the
                // request.
                tableDetailsActivity.getRefoundFood(tableDetails, foodRefoundNum, etRefoundFoodRemark.getText().toString());
                dismiss();

                break;
            case R.id.tv_refound_clear:
                etRefoundFoodRemark.setText("");
                break;
            case R.id.btn_sub_food_item:
                // Minus refuses any step that would reach 0 or below. With 3 ordered and 1
                // returned the count goes 2.0, 1.0 and stops; with 2.5 ordered and none returned
                // it stops at 0.5.
                if (!(foodRefoundNum - 1 <= 0)) {
                    foodRefoundNum -= 1;
                    btnCountFoodItem.setText(foodRefoundNum + "");
                }
                break;
            case R.id.btn_add_food_item:
                // Plus re-reads both quantities on every tap and refuses a step past ordered minus
                // returned, so the start value is also the maximum.
                if (!(foodRefoundNum + 1 > (Double.parseDouble(tableDetails.getTableDetailsNum()) - Double.parseDouble(tableDetails.getTableDetailsReturnNumber())))) {
                    foodRefoundNum += 1;
                    btnCountFoodItem.setText(foodRefoundNum + "");
                }
                break;
        }
    }

    /**
     * Replaces the list's contents with every RetreatReason row, keeping the same list object
     * because the adapter holds it.
     */
    public void getFoodRetreat() {
        retreatReasonList.clear();
        RetreatReasonDao retreatReasonDao = GreenDaoUtils.getInstance().getSession(tableDetailsActivity).getRetreatReasonDao();
        List<RetreatReason> retreatReasons = retreatReasonDao.queryBuilder().build().list();
        for (RetreatReason retreatReason : retreatReasons) {
            retreatReasonList.add(retreatReason);
        }
    }
}
