/*
 * Shows food departments as tabs and highlights the one at selectedPosition, which starts at 0.
 * The holder passes item clicks to an optional listener and hands it the clicked view rather than
 * an index. Moving the highlight takes setSelectedPosition followed by a notify call.
 */
package com.raldavel.padorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldavel.padorder.R;
import com.raldavel.padorder.db.dbmodel.FoodDept;

import java.util.List;

/**
 * 横向的菜品类别标签，选中的一项高亮
 */
public class DeptAdapter extends RecyclerView.Adapter<DeptAdapter.ListHolder> {
    private List<FoodDept> foodDeptList;
    private Context mContext;
    /**
     * Index into foodDeptList. 0 highlights the first entry until it is changed, and an
     * out-of-range value highlights nothing.
     */
    int selectedPosition = 0;
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public DeptAdapter(Context mContext, List<FoodDept> foodDeptList) {
        this.mContext = mContext;
        this.foodDeptList = foodDeptList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dept, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        holder.name.setText(foodDeptList.get(position).getFoodDeptName());
        // Both branches set the text colour and the background each time, so recycled holders
        // never keep a stale highlight.
        if (selectedPosition == position) {
            holder.name.setTextColor(Color.parseColor("#ffffff"));
            holder.name.setBackgroundResource(R.drawable.shape_corner_yellow_white_r);
        } else {
            holder.name.setTextColor(Color.parseColor("#8f8f8f"));
            holder.name.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public int getItemCount() {
        return foodDeptList.size();
    }

    /**
     * Only stores the index; the RecyclerView must be notified before the new highlight appears.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public List<FoodDept> getFoodDeptList() {
        return foodDeptList;
    }

    /**
     * Swaps the list reference without notifying, and selectedPosition stays as it was.
     */
    public void setFoodDeptList(List<FoodDept> foodDeptList) {
        this.foodDeptList = foodDeptList;
    }

    class ListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;
        RelativeLayout itemDeptLn;

        public ListHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_deptname_tv);
            itemDeptLn = (RelativeLayout) itemView.findViewById(R.id.item_dept_ln);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The view is passed, not its position, so the listener has to resolve the position
            // itself, e.g. with RecyclerView.getChildAdapterPosition.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view);
            }
        }
    }
}
