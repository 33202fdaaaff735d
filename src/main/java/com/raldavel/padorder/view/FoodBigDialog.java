/*
 * Shows a food's detail panel with its name, price, image and two horizontal single-choice lists,
 * one of size specs and one of operandi. Each list's adapter holds the selected index, with -1
 * meaning none. Tapping a spec moves the price label between the base price and that spec's money.
 * The add button reads both selections and goes one of two ways. With nothing chosen, it raises
 * the quantity of the original Food via updateFood. Otherwise it builds a new Food carrying the
 * chosen spec and operandi and passes it to updateSpecificationFood with quantity 1. Either way
 * the dialog then closes.
 */
package com.raldavel.padorder.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.adapter.FoodOperandiAdapter;
import com.raldavel.padorder.adapter.FoodSpecificationsAdapter;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbmodel.FoodOperandi;
import com.raldavel.padorder.db.dbmodel.FoodSizeSpecs;
import com.raldavel.padorder.utils.StringUtils;

public class FoodBigDialog extends Dialog implements View.OnClickListener, FoodSpecificationsAdapter.OnItemClickListener, FoodOperandiAdapter.OnItemClickListener {

    @BindView(R.id.tv_big_food_price)
    TextView mTvBigFoodPrice;
    @BindView(R.id.btn_anim_shop)
    Button mBtnAnimShop;
    @BindView(R.id.bigimage_bottom_rl)
    RelativeLayout mBigimageBottomRl;
    @BindView(R.id.img_big_food)
    ImageView mImgBigFood;
    @BindView(R.id.bigimage_foodname_tv)
    TextView mBigimageFoodnameTv;
    @BindView(R.id.drawer_content)
    RelativeLayout mDrawerContent;
    @BindView(R.id.cart_all_rl)
    RelativeLayout mCartAllRl;
    @BindView(R.id.rv_specifications_big_food)
    RecyclerView mRvSpecificationsBigFood;
    @BindView(R.id.rv_operandi_big_food)
    RecyclerView rvOperandiBigFood;
    @BindView(R.id.ll_specifications)
    LinearLayout llSpecifications;
    @BindView(R.id.ll_operandi)
    LinearLayout llOperandi;
    /**
     * The caller's Food. The no-selection path changes this object directly before handing it
     * back.
     */
    OrderActivity mOrderActivity;
    Food mFood;
    FoodSpecificationsAdapter mFoodSpecificationsAdapter;
    FoodOperandiAdapter foodOperandiAdapter;

    public FoodBigDialog(@NonNull OrderActivity context, Food food) {
        super(context);
        // Tapping outside closes the dialog without adding anything.
        setCanceledOnTouchOutside(true);
        mOrderActivity = context;
        mFood = food;
    }


    /**
     * RequiresApi only informs lint; it does not stop this method from running on older API
     * levels.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.big_food_dialog);
        ButterKnife.bind(this);

        //窗口参数设置
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // params below is the same attributes object. Because onCreate runs before show adds the
        // window, the field changes made after this call are still picked up.
        dialogWindow.setAttributes(lp);
        // A transparent window background leaves only the layout's own drawn area visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        //设置动画方式
        params.windowAnimations = R.style.MyDialogAnimationCenter;
        //设置显示到右上角
        params.gravity =  Gravity.RIGHT|Gravity.TOP;
        // 获取屏幕宽、高用
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        // Example: a 1024 px wide screen gives 420 px and a 2048 px screen gives 840 px. For 800
        // px, 336000/1024 truncates to 328. Multiplying before dividing keeps the result from
        // truncating early.
        int mWidth = dm.widthPixels*420/1024;

        ViewGroup.LayoutParams lp2 = mCartAllRl.getLayoutParams();
        lp2.width = mWidth;
        // The width goes to the content container, not the window's attributes.
        mCartAllRl.setLayoutParams(lp2);

        mFoodSpecificationsAdapter = new FoodSpecificationsAdapter(mOrderActivity,mFood.getmFoodSpecialtastes());
        mFoodSpecificationsAdapter.setOnItemClickListener(this);

        foodOperandiAdapter = new FoodOperandiAdapter(mOrderActivity,mFood.getFoodOperandiList());
        foodOperandiAdapter.setOnItemClickListener(this);

        // A section is hidden only when its list is null; a non-null empty list leaves the section
        // visible.
        if(mFood.getmFoodSpecialtastes()==null){
            llSpecifications.setVisibility(View.GONE);
        }

        if(mFood.getFoodOperandiList()==null){
            llOperandi.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mOrderActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Each RecyclerView gets its own LayoutManager, because one manager attached to two lists
        // throws IllegalArgumentException.
        mRvSpecificationsBigFood.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mOrderActivity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOperandiBigFood.setLayoutManager(linearLayoutManager2);

        mRvSpecificationsBigFood.setAdapter(mFoodSpecificationsAdapter);
        rvOperandiBigFood.setAdapter(foodOperandiAdapter);

        mBigimageFoodnameTv.setText(mFood.getFoodName());
        // Initial label shows the base price; onItemClick swaps it for a spec's money while a spec
        // is selected.
        mTvBigFoodPrice.setText("￥ "+mFood.getFoodPrice());
        if(StringUtils.isObjectEmpty(mFood.getFoodImage())){
            mImgBigFood.setBackgroundResource(R.drawable.zwtp);
        }else{
            ImageLoader.getInstance().displayImage(mFood.getFoodImage(),mImgBigFood);
        }
        mBtnAnimShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // -1 means nothing is selected, following the toggle logic in the two item-click
                // handlers below.
                int selectPosition = mFoodSpecificationsAdapter.getSelectedPosition();
                int operandiSelectPosition = foodOperandiAdapter.getSelectedPosition();

                // Plain path: specs are cleared and the count goes up by one on the caller's own
                // Food. For example, a count of 2 becomes 3 before updateFood.
                if (selectPosition == -1 && operandiSelectPosition==-1){
                    mFood.setFoodSizeSpecs(null);
                    mFood.setFoodNum(mFood.getFoodNum()+1);
                    mOrderActivity.updateFood(mFood);
                }else {
                    Food food = new Food();
                    FoodSizeSpecs foodSpecialtaste = new FoodSizeSpecs();
                    // The spec's money defaults to the base price as a string, which is used when
                    // only an operandi is chosen.
                    foodSpecialtaste.setFoodSizeSpecsMoney(mFood.getFoodPrice()+"");
                    if (selectPosition != -1) {
                        FoodSizeSpecs foodSpeci = mFoodSpecificationsAdapter.getFoodSpecialtastes().get(selectPosition);
                        foodSpecialtaste.setFoodSizeSpecsMoney(foodSpeci.getFoodSizeSpecsMoney());
                        foodSpecialtaste.setFoodSizeSpecsStorenum(foodSpeci.getFoodSizeSpecsStorenum());
                        foodSpecialtaste.setFoodSizeSpecsNum(foodSpeci.getFoodSizeSpecsNum());
                        foodSpecialtaste.setFoodSizeSpecsMemberMoney(foodSpeci.getFoodSizeSpecsMemberMoney());
                        foodSpecialtaste.setFoodSizeSpecsName(foodSpeci.getFoodSizeSpecsName());
                        foodSpecialtaste.setFoodSizeSpecsMeaasge(foodSpeci.getFoodSizeSpecsMeaasge());
                        // Copies the chosen spec's fields into a fresh object so the adapter's
                        // entry is not changed.
                        foodSpecialtaste.setFoodSizeSpecsSelectNum(1);
                    }

                    // The operandi object is non-null even when none is chosen; it is then passed
                    // with no fields set.
                    FoodOperandi foodOperandi = new FoodOperandi();
                    if (operandiSelectPosition != -1) {
                        FoodOperandi foodOper = foodOperandiAdapter.getFoodOperandiList().get(operandiSelectPosition);
                        foodOperandi.setFoodOperandiName(foodOper.getFoodOperandiName());
                        foodOperandi.setFoodOperandiNo(foodOper.getFoodOperandiNo());
                        foodOperandi.setFoodProductNo(foodOper.getFoodProductNo());
                        // Also sets the spec's select count to 1. With only an operandi chosen and
                        // a base price of 20, the spec carries money "20", count 1 and no other
                        // fields.
                        foodSpecialtaste.setFoodSizeSpecsSelectNum(1);
                    }

                    // The new Food links back to the original; quantity 1 is passed in the call
                    // below.
                    food.setFood(mFood);
                    food.setFoodSizeSpecs(foodSpecialtaste);
                    food.setFoodOperandi(foodOperandi);
                    mOrderActivity.updateSpecificationFood(food,1);
                }
                dismiss();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_open_table_cancal:
                dismiss();
                break;
            default:break;
        }
    }

    @Override
    public void onItemClick(View view) {
        // Toggle: with nothing selected, a tap selects that row. Tapping the selected row sets -1
        // and restores the base price. Tapping another row moves the selection. For example, with
        // row 1 selected, tapping row 1 gives -1 and tapping row 2 gives 2 with row 2's money.
        int childAdapterPosition = mRvSpecificationsBigFood.getChildAdapterPosition(view);
        if(childAdapterPosition>=0){
            if(-1==mFoodSpecificationsAdapter.getSelectedPosition()){
                mFoodSpecificationsAdapter.setSelectedPosition(childAdapterPosition);
                mTvBigFoodPrice.setText("￥ "+mFoodSpecificationsAdapter.getFoodSpecialtastes().get(childAdapterPosition).getFoodSizeSpecsMoney());
            }else{
                if(childAdapterPosition==mFoodSpecificationsAdapter.getSelectedPosition()){
                    mFoodSpecificationsAdapter.setSelectedPosition(-1);
                    mTvBigFoodPrice.setText("￥ "+mFood.getFoodPrice());
                }else{
                    mFoodSpecificationsAdapter.setSelectedPosition(childAdapterPosition);
                    mTvBigFoodPrice.setText("￥ "+mFoodSpecificationsAdapter.getFoodSpecialtastes().get(childAdapterPosition).getFoodSizeSpecsMoney());
                }
            }
            // A full refresh lets the adapter redraw both the old and the new highlighted rows.
            mFoodSpecificationsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void foodOperandiOnItemClick(View view) {
        // Same toggle as the spec list but without touching the price. The position comes from
        // rvOperandiBigFood, which matches the separate listener interface this method implements.
        int childAdapterPosition = rvOperandiBigFood.getChildAdapterPosition(view);
        if(childAdapterPosition>=0){
            if(-1==foodOperandiAdapter.getSelectedPosition()){
                foodOperandiAdapter.setSelectedPosition(childAdapterPosition);
            }else{
                if(childAdapterPosition==foodOperandiAdapter.getSelectedPosition()){
                    foodOperandiAdapter.setSelectedPosition(-1);
                }else{
                    foodOperandiAdapter.setSelectedPosition(childAdapterPosition);
                }
            }
            foodOperandiAdapter.notifyDataSetChanged();
        }
    }
}
