/*
 * Supplies a list view of food departments, drawing each row's name and marking the row at
 * selectedPosition as selected with white text, a highlighted background and a 1.1 scale. Callers
 * swap the data with setFoodDeptList or move the highlight with setSelectedPosition. Neither call
 * refreshes the list, so the caller must call notifyDataSetChanged afterwards. Rows are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.raldavel.padorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldavel.padorder.R;
import com.raldavel.padorder.db.dbmodel.FoodDept;

import java.util.List;

public class DeptListAdapter extends BaseAdapter {
    private List<FoodDept> foodDeptList;
    /**
     * Index of the highlighted row; it starts at 0, so the first department is highlighted until
     * changed. It is not range-checked, and a value outside 0..count-1 highlights no row.
     */
    int selectedPosition = 0;
    private Context mContext;

    public DeptListAdapter(Context mContext, List<FoodDept> beans) {
        this.mContext = mContext;
        this.foodDeptList = beans;
    }

    public void setFoodDeptList(List<FoodDept> foodDeptList) {
        this.foodDeptList = foodDeptList;
    }

    @Override
    public int getCount() {
        return foodDeptList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the FoodDept; use
        // getFoodDeptList().get(position) to get the department.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with a null parent, so layout params on the root of item_dept
            // are not resolved against the list.
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_dept, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.item_deptname_tv);
            holder.itemDeptLn = (RelativeLayout) convertView.findViewById(R.id.item_dept_ln);
            // The holder is stored in the tag so that a recycled convertView skips the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(foodDeptList.get(position).getFoodDeptName());
        // Both branches set every styled property, so a recycled row that was once selected is
        // fully reset to the plain look.
        if (selectedPosition == position) {
            holder.name.setTextColor(Color.parseColor("#ffffff"));
            holder.name.setBackgroundResource(R.drawable.shape_corner_yellow_white_r);
            holder.itemDeptLn.setScaleX(1.1f);
            holder.itemDeptLn.setScaleY(1.1f);
        } else {
            holder.name.setTextColor(Color.parseColor("#8f8f8f"));
            holder.name.setBackgroundResource(R.color.white);
            holder.itemDeptLn.setScaleX(1.0f);
            holder.itemDeptLn.setScaleY(1.0f);
        }
        return convertView;
    }

    /**
     * Only records the index; the new highlight appears after the adapter is notified and rows are
     * redrawn.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public List<FoodDept> getFoodDeptList() {
        return foodDeptList;
    }

    class ViewHolder {
        public RelativeLayout itemDeptLn;
        public TextView name;
    }
}
