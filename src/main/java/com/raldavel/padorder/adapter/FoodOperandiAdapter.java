/*
 * Shows FoodOperandi entries by name as selectable chips in a RecyclerView for OrderActivity. The
 * item at selectedPosition is drawn with white text on shape_corner_yellow, and all others in grey
 * on bg_title_shape. A click passes only the clicked view to the OnItemClickListener. The listener
 * must work out the position itself, then call setSelectedPosition and notify the adapter to move
 * the highlight.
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
import com.raldavel.padorder.db.dbmodel.FoodOperandi;

import java.util.ArrayList;
import java.util.List;

public class FoodOperandiAdapter extends RecyclerView.Adapter<FoodOperandiAdapter.ListHolder> {
    private List<FoodOperandi> mFoodOperandiList;
    OrderActivity context;
    /**
     * -1 means nothing is selected, so every item starts unhighlighted.
     */
    int selectedPosition = -1;
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void foodOperandiOnItemClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * A null list falls back to the empty ArrayList, so getItemCount returns 0 rather than
     * throwing. setFoodOperandiList has no such guard.
     */
    public FoodOperandiAdapter(OrderActivity context, List<FoodOperandi> mFoodList) {
        mFoodOperandiList = new ArrayList<>();
        this.context = context;
        if (mFoodList != null) {
            mFoodOperandiList = mFoodList;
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
        return mFoodOperandiList.size();
    }

    public List<FoodOperandi> getFoodOperandiList() {
        return mFoodOperandiList;
    }

    public void setFoodOperandiList(List<FoodOperandi> foodOperandiList) {
        mFoodOperandiList = foodOperandiList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    class ListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_food_specifition_itm)
        TextView mTvFoodSpecifitionItm;

        public ListHolder(View itemView) {
            super(itemView);
            // Fills mTvFoodSpecifitionItm through the binding class, and it must run before
            // setData touches that field.
            ButterKnife.bind(this, itemView);
            // The click listener is set once per holder rather than on each bind, so it always
            // serves whatever item the holder currently shows.
            itemView.setOnClickListener(this);

        }

        public void setData(int position) {
            // Prefixing "" forces string concatenation, so a null name displays as "null" instead
            // of failing.
            mTvFoodSpecifitionItm.setText("" + mFoodOperandiList.get(position).getFoodOperandiName());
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
            // Clicks are ignored until a listener has been set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.foodOperandiOnItemClick(view);
            }
        }


    }
}
