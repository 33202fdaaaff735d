/*
 * Lists the shopping cart. Each row shows a food's name, its size and cooking method or its
 * set-meal items, the price and the quantity, with plus and minus buttons. A button press first
 * routes the change through changeNum to the matching OrderActivity update method, then notifies
 * an optional listener with the row position. Rows with a size take their price and count from the
 * size; all other rows take them from the food itself.
 */
package com.raldavel.padorder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbmodel.FoodGroupCounte;

import java.util.List;

/**
 * 购物车列表：菜名、规格/做法、价格、数量，加减按钮
 */
public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ListHolder> {
    private List<Food> mFoodList;
    /**
     * Typed as OrderActivity rather than Context because changeNum calls its update methods; it
     * also serves as the inflater context.
     */
    OrderActivity context;
    private OnAddClickListener mOnAddClickListener;
    private OnSubClickListener mOnSubClickListener;

    public interface OnAddClickListener {
        void onAddItem(int position);
    }

    public interface OnSubClickListener {
        void onSubItem(int position);
    }

    public CarAdapter(OrderActivity context, List<Food> foodList) {
        this.context = context;
        this.mFoodList = foodList;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        mOnAddClickListener = listener;
    }

    public void setOnSubClickListener(OnSubClickListener listener) {
        mOnSubClickListener = listener;
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mFoodList.size();
    }

    /**
     * 数量加减：套餐、规格菜、普通菜分别交给OrderActivity
     */
    private void changeNum(int position, int num) {
        // Order matters: a non-empty set-meal list wins over a size, so a food with both is
        // updated as a combo. Only plain foods have their count changed here; the other two paths
        // leave that to OrderActivity.
        Food food = mFoodList.get(position);
        if (food.getFoodGroupCounteList() != null && food.getFoodGroupCounteList().size() > 0) {
            context.updateComboFood(food, num);
        } else if (food.getFoodSizeSpecs() != null) {
            context.updateSpecificationFood(food, num);
        } else {
            food.setFoodNum(food.getFoodNum() + num);
            context.updateFood(food);
        }
    }

    /**
     * Drops the fraction only for whole numbers: 2.0 gives "2" and 1.5 gives "1.5".
     */
    private String numStr(double num) {
        if (num % 1 == 0) {
            return (int) num + "";
        }
        return num + "";
    }

    class ListHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView specs;
        TextView price;
        TextView num;
        TextView add;
        TextView sub;

        public ListHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_car_food_name);
            specs = (TextView) itemView.findViewById(R.id.tv_car_food_specs);
            price = (TextView) itemView.findViewById(R.id.tv_car_food_price);
            num = (TextView) itemView.findViewById(R.id.tv_car_food_num);
            add = (TextView) itemView.findViewById(R.id.tv_car_food_add);
            sub = (TextView) itemView.findViewById(R.id.tv_car_food_sub);
        }

        public void setData(final int position) {
            Food food = mFoodList.get(position);
            name.setText(food.getFoodName());
            String specsStr = "";
            // Size path: the text is the size name followed by the cooking method, e.g. "Large
            // Spicy". The cooking method is read only when a size exists.
            if (food.getFoodSizeSpecs() != null) {
                if (food.getFoodSizeSpecs().getFoodSizeSpecsName() != null) {
                    specsStr = food.getFoodSizeSpecs().getFoodSizeSpecsName() + " ";
                }
                if (food.getFoodOperandi() != null && food.getFoodOperandi().getFoodOperandiName() != null) {
                    specsStr = specsStr + food.getFoodOperandi().getFoodOperandiName();
                }
                price.setText("￥" + food.getFoodSizeSpecs().getFoodSizeSpecsMoney());
                num.setText(numStr(food.getFoodSizeSpecs().getFoodSizeSpecsSelectNum()));
            } else {
                // Set-meal path: item names are joined with spaces. The trailing space is trimmed
                // below, and the line is hidden when the result is empty.
                if (food.getFoodGroupCounteList() != null) {
                    for (FoodGroupCounte foodGroupCounte : food.getFoodGroupCounteList()) {
                        specsStr = specsStr + foodGroupCounte.getFoodGroupCounteName() + " ";
                    }
                }
                price.setText("￥" + food.getFoodPrice());
                num.setText(numStr(food.getFoodNum()));
            }
            specs.setText(specsStr.trim());
            specs.setVisibility(specsStr.trim().length() > 0 ? View.VISIBLE : View.GONE);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // changeNum runs before the listener, so the listener sees the updated counts.
                    // The position is the one captured at bind time.
                    changeNum(position, 1);
                    if (mOnAddClickListener != null) {
                        mOnAddClickListener.onAddItem(position);
                    }
                }
            });
            sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeNum(position, -1);
                    if (mOnSubClickListener != null) {
                        mOnSubClickListener.onSubItem(position);
                    }
                }
            });
        }
    }
}
