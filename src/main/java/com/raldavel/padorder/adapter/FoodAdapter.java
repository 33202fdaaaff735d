/*
 * Fills a RecyclerView of dishes for OrderActivity, binding each Food's name, number, price,
 * member price, image and ordered quantity into an item_food view. A tap passes the view, position
 * and Food back to the activity's openDrawthis, and a long press opens a FoodBigImageDialog for
 * that dish. The static OrderActivity.IS_SHOW_IMAGE flag chooses between an image layout and a
 * text layout that shows the dish number. setFoodList and setmFoodList both just replace the list
 * reference, and neither one notifies the RecyclerView.
 */
package com.raldavel.padorder.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.utils.StringUtils;
import com.raldavel.padorder.view.FoodBigImageDialog;
import com.raldavel.padorder.view.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.ListHolder> {
    /**
     * The empty list is replaced by the constructor argument, so passing null there makes
     * getItemCount throw a NullPointerException.
     */
    private List<Food> mFoodList = new ArrayList<>();
    public interface AddButtonViewClick {
        public void AddButtonClick(View view, int Position);
    }

    AddButtonViewClick buttonViewClick;
    Object tag;
    OrderActivity context;

    public FoodAdapter(OrderActivity context, List<Food> mFoodList, Object tag) {
        this.context = context;
        this.mFoodList = mFoodList;
        this.tag = tag;
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_food,
                parent, false);

        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        // Binding reads mFoodList when it runs, so a swapped list shows only after the next
        // notify.
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mFoodList.size();
    }

    public void setFoodList(List<Food> foodList) {
        mFoodList = foodList;
    }

    public List<Food> getFoodList() {
        return mFoodList;
    }

    public void setmFoodList(List<Food> mFoodList) {
        this.mFoodList = mFoodList;
    }

    class ListHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView foodPrice;
        TextView foodNum;
        TextView memberPriceTv;
        ImageView icon;
        LinearLayout priceLn;
        LinearLayout bottomLn;
        LinearLayout ll_food_item;
        TextView itemFoodnoTv;
        SquareRelativeLayout itemFoodLn;

        public ListHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.item_foodimage_iv);
            name = (TextView) itemView.findViewById(R.id.item_foodname_tv);
            foodPrice = (TextView) itemView.findViewById(R.id.tv_food_item_price);

            foodNum = (TextView) itemView.findViewById(R.id.tv_order_item_num);
            memberPriceTv = (TextView) itemView.findViewById(R.id.member_price_tv);
            itemFoodnoTv = (TextView) itemView.findViewById(R.id.item_foodno_tv);
            priceLn = (LinearLayout) itemView.findViewById(R.id.price_ln);
            bottomLn = (LinearLayout) itemView.findViewById(R.id.bottom_ln);
            ll_food_item = (LinearLayout)itemView.findViewById(R.id.ll_food_item);
            itemFoodLn = (SquareRelativeLayout) itemView.findViewById(R.id.item_food_ln);
        }
        /**
         * Listeners are set again on every bind, so a recycled holder always acts on the dish it
         * currently shows. They capture the bind-time position, so if the list changes without a
         * rebind, a click acts on whatever now sits at that index.
         */
        public void setData(final int position) {
            name.setText(mFoodList.get(position).getFoodName());

            // Appending "" turns the number into text; setText with an int would treat it as a
            // string resource id.
            itemFoodnoTv.setText(mFoodList.get(position).getFoodNo() + "");
            foodPrice.setText("￥" + mFoodList.get(position).getFoodPrice());
            memberPriceTv.setText("￥" + mFoodList.get(position).getFoodMemberPrice());
            // Dishes with no image get the zwtp placeholder instead of a load through ImageLoader.
            if (StringUtils.isObjectEmpty(mFoodList.get(position).getFoodImage())) {
                icon.setImageResource(R.drawable.zwtp);
            } else {
                ImageLoader.getInstance().displayImage(mFoodList.get(position).getFoodImage(), icon);
            }

            itemFoodLn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.openDrawthis(v, position, mFoodList.get(position));
                }
            });

            itemFoodLn.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    FoodBigImageDialog foodBigImageDialog = new FoodBigImageDialog(context, mFoodList.get(position));
                    foodBigImageDialog.show();
                    return true;
                }
            });

            // A value of 0 shows the image and the member-price icon and hides the dish number.
            // Any other value shows the text layout with the number and no icon.
            if (OrderActivity.IS_SHOW_IMAGE == 0) {
                icon.setVisibility(View.VISIBLE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.huiyuanjia);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set here to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                memberPriceTv.setCompoundDrawables(drawable, null, null, null);
                itemFoodnoTv.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.GONE);
                memberPriceTv.setCompoundDrawables(null, null, null, null);
                itemFoodnoTv.setVisibility(View.VISIBLE);
            }
            // The quantity badge is shown only when the count is above 0. A whole count prints
            // without decimals (2.0 → "2"), and a fractional count prints as is (1.5 → "1.5").
            double foodnum = mFoodList.get(position).getFoodNum();
            if (foodnum > 0) {
                // A remainder of 0 from % 1 means the double holds a whole number.
                if (foodnum % 1 == 0) {
                    int foodNumInt = (int) foodnum;
                    foodNum.setText(foodNumInt + "");
                } else {
                    foodNum.setText(foodnum + "");
                }
                foodNum.setVisibility(View.VISIBLE);
            } else {
                foodNum.setVisibility(View.GONE);
            }
        }

    }
}
