/*
 * Draws a flat list of FoodGroup rows in a RecyclerView, where each row's own type decides whether
 * it is shown as a group heading or as one selectable option of that group. A content row does not
 * hold its option directly: it holds an index into its group's option list, so all option rows of
 * one group share that list and its selection flags. Tapping an option toggles its flag, but a new
 * selection is refused with a toast once the group already has its maximum selected. After every
 * tap the whole list is rebound so colours follow the flags.
 */
package com.raldavel.padorder.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.db.dbmodel.FoodGroup;
import com.raldavel.padorder.db.dbmodel.FoodGroupCounte;
import com.raldavel.padorder.utils.ToastUtils;

import java.util.List;

/**
 * 套餐分组：分组标题和可选小吃，点击选中或取消，每组最多选maxSelQuantity个
 */
public class GroupContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FoodGroup> foodGroupList;
    OrderActivity context;

    public GroupContentAdapter(OrderActivity context, List<FoodGroup> foodGroupList) {
        this.context = context;
        this.foodGroupList = foodGroupList;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the FoodGroup, so the list itself decides the layout;
        // onCreateViewHolder treats any type other than VIEW_TYPE_CONTENT as a heading.
        return foodGroupList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FoodGroup.VIEW_TYPE_CONTENT) {
            return new ContentHolder(LayoutInflater.from(context).inflate(R.layout.item_group_content, parent, false));
        }
        return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_group_head, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FoodGroup foodGroup = foodGroupList.get(position);
        if (holder instanceof ContentHolder) {
            ContentHolder contentHolder = (ContentHolder) holder;
            // getPosition() indexes this row's option inside the group's option list, so every row
            // of a group reads and writes the same FoodGroupCounte objects.
            final FoodGroupCounte foodGroupCounte = foodGroup.getGroupCounteList().get(foodGroup.getPosition());
            contentHolder.name.setText(foodGroupCounte.getFoodGroupCounteName() + " x" + foodGroupCounte.getFoodGroupCounteNum());
            // Both branches set text colour and background, because a recycled holder may still
            // show the previous row's highlight.
            if (foodGroupCounte.isSelect()) {
                contentHolder.name.setTextColor(Color.parseColor("#ffffff"));
                contentHolder.name.setBackgroundResource(R.drawable.shape_corner_yellow);
            } else {
                contentHolder.name.setTextColor(Color.parseColor("#8f8f8f"));
                contentHolder.name.setBackgroundResource(R.drawable.bg_title_shape);
            }
            // A fresh listener is attached on each bind so it captures this bind's group and
            // option, not those of whatever row the holder showed before.
            contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting is always allowed; only a new selection is checked against the
                    // group limit.
                    if (foodGroupCounte.isSelect()) {
                        foodGroupCounte.setSelect(false);
                    } else {
                        // Counts the selections across the whole group, including options drawn in
                        // other rows. Example: with a limit of 2 and two options already selected,
                        // a tap on a third counts 2, fails 2 < 2 and shows the toast, leaving the
                        // flag unchanged.
                        int selectQuantity = 0;
                        for (FoodGroupCounte counte : foodGroup.getGroupCounteList()) {
                            if (counte.isSelect()) {
                                selectQuantity++;
                            }
                        }
                        if (selectQuantity < foodGroup.getMaxSelQuantity()) {
                            foodGroupCounte.setSelect(true);
                        } else {
                            ToastUtils.showToast(context, "该组最多可选" + foodGroup.getMaxSelQuantity() + "个");
                        }
                    }
                    // Called after every tap, even a refused one, so every row redraws its colours
                    // from the current flags.
                    notifyDataSetChanged();
                }
            });
        } else {
            ((HeadHolder) holder).name.setText(foodGroup.getName() + "（选" + foodGroup.getMaxSelQuantity() + "个）");
        }
    }

    @Override
    public int getItemCount() {
        return foodGroupList.size();
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        TextView name;

        HeadHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_group_head_name);
        }
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        TextView name;

        ContentHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_group_content_name);
        }
    }
}
