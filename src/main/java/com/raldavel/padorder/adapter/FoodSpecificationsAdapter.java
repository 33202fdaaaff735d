/*
 * Shows FoodSizeSpecs size options as selectable chips in a RecyclerView for OrderActivity, each
 * labelled with its name and price. The item at selectedPosition is drawn with white text on
 * shape_corner_yellow, and all others in grey on bg_title_shape. A click passes only the view to
 * the OnItemClickListener, which must find the position and then call setSelectedPosition and
 * notify the adapter. getSelectedPosition lets the caller read back the chosen size.
 */
package com.raldavel.padorder.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.db.dbmodel.FoodSizeSpecs;

import java.util.ArrayList;
import java.util.List;

/**
 *  规格选项使用的适配器
 */


public class FoodSpecificationsAdapter extends RecyclerView.Adapter<FoodSpecificationsAdapter.ListHolder> {
    private List<FoodSizeSpecs> mFoodSpecialtastes;
    OrderActivity context;
    /**
     * -1 means no size is selected, so every item starts unhighlighted.
     */
    int selectedPosition = -1;
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * A null list falls back to the empty ArrayList, so getItemCount returns 0.
     * setFoodSpecialtastes does no such check.
     */
    public FoodSpecificationsAdapter(OrderActivity context, List<FoodSizeSpecs> mFoodList) {
        mFoodSpecialtastes = new ArrayList<>();
        this.context = context;
        if (mFoodList != null) {
            mFoodSpecialtastes = mFoodList;
        }
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_food_specifications,
                parent, false);

        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mFoodSpecialtastes.size();
    }

    public List<FoodSizeSpecs> getFoodSpecialtastes() {
        return mFoodSpecialtastes;
    }

    /**
     * Replaces the reference without notifying and without resetting selectedPosition, so an old
     * index can highlight an item in the new list.
     */
    public void setFoodSpecialtastes(List<FoodSizeSpecs> foodSpecialtastes) {
        mFoodSpecialtastes = foodSpecialtastes;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    class ListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_food_specifition_itm)
        TextView mTvFoodSpecifitionItm;

        public ListHolder(View itemView) {
            super(itemView);
            // Must run before setData so that mTvFoodSpecifitionItm is not null.
            ButterKnife.bind(this, itemView);
            // The listener is registered once per holder and stays valid across rebinds.
            itemView.setOnClickListener(this);

        }

        public void setData(int position) {
            // The label is the name, a space, ￥ and the money value; for example, name Large with
            // money 5 gives "Large ￥5".
            mTvFoodSpecifitionItm.setText(mFoodSpecialtastes.get(position).getFoodSizeSpecsName() + " ￥"+mFoodSpecialtastes.get(position).getFoodSizeSpecsMoney());
            if (selectedPosition == position) {
                mTvFoodSpecifitionItm.setTextColor(Color.parseColor("#ffffff"));
                mTvFoodSpecifitionItm.setBackgroundResource(R.drawable.shape_corner_yellow);
            } else {
                mTvFoodSpecifitionItm.setTextColor(Color.parseColor("#8f8f8f"));
                mTvFoodSpecifitionItm.setBackgroundResource(R.drawable.bg_title_shape);
            }
        }

        @Override
        public void onClick(View view) {
            // Clicks do nothing until setOnItemClickListener has been called.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view);
            }
        }


    }
}
