/*
 * Shows one combo food in a dialog pinned to the top-right of the screen, with its name, price,
 * image, a quantity picker and a grid of option groups to pick from. onCreate flattens the food's
 * groups into header and item rows through handleList, and both the grid's span lookup and
 * GroupContentAdapter read that list. The picker keeps count at 1 or more. On the add button,
 * isSelect checks every group first, and only then are the chosen items gathered into mFood and
 * handed to OrderActivity.updateComboFood before the dialog closes.
 */
package com.raldavel.padorder.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.lib.AnimShopButton;
import com.mcxtzhang.lib.IOnAddDelListener;
import com.squareup.picasso.Picasso;
import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.adapter.GroupContentAdapter;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbmodel.FoodGroup;
import com.raldavel.padorder.db.dbmodel.FoodGroupCounte;
import com.raldavel.padorder.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐弹出框
 */
public class FoodComboDialog extends Dialog implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.tv_big_food_price)
    TextView mTvBigFoodPrice;
    @BindView(R.id.bigimage_bottom_rl)
    RelativeLayout mBigimageBottomRl;
    @BindView(R.id.drawer_content)
    RelativeLayout mDrawerContent;
    @BindView(R.id.cart_all_rl)
    RelativeLayout mCartAllRl;
    @BindView(R.id.img_combo_food)
    ImageView mImgComboFood;
    @BindView(R.id.combo_foodname_tv)
    TextView mComboFoodnameTv;
    @BindView(R.id.anim_combo_food_num)
    AnimShopButton mAnimComboFoodNum;

    @BindView(R.id.btn_combo_food_add_car)
    Button mBtnComboFoodAddCar;
    @BindView(R.id.rv_group_food_content)
    RecyclerView rvGroupFoodContent;

    /**
     * The constructor replaces this default with the food passed in. onClick writes the quantity
     * and the chosen items back into that same object.
     */
    Food mFood = new Food();

    GroupContentAdapter mGroupContentAdapter;
    int count = 1;//默认给个1
    /**
     * Receives the finished combo and is the context for the image loader, the grid and the
     * adapter.
     */
    OrderActivity mOrderActivity;

    public FoodComboDialog(OrderActivity context, Food food) {
        super(context);
        setCanceledOnTouchOutside(true); // 设置点击外围消失
        mOrderActivity = context;
        mFood = food;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.combo_food_dialog);
        // Every view access below depends on this running first.
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        // A transparent window background, so only the layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The gravity pins the dialog to the top-right corner, and it opens with the custom
        // animation style.
        params.windowAnimations = R.style.MyDialogAnimationCenter;
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Sizes the content panel to 660/1024 of the screen width. Multiplying before dividing
        // keeps integer precision: a 2048-pixel-wide screen gives 2048*660/1024 = 1320 pixels.
        int mWidth = (dm.widthPixels * 660) / 1024;
        ViewGroup.LayoutParams lp2 = mCartAllRl.getLayoutParams();
        lp2.width = mWidth;
        mCartAllRl.setLayoutParams(lp2);

        mComboFoodnameTv.setText(mFood.getFoodName());
        mTvBigFoodPrice.setText("￥ " + StringUtils.TWO(mFood.getFoodPrice()));
        // Without an image, the placeholder is set as the background. Otherwise Picasso shows the
        // same placeholder while loading and on error.
        if (!StringUtils.isObjectEmpty(mFood.getFoodImage())) {
            Picasso.with(mOrderActivity).load(mFood.getFoodImage()).placeholder(R.drawable.zwtp).error(R.drawable.zwtp).into(mImgComboFood);
        } else {
            mImgComboFood.setBackgroundResource(R.drawable.zwtp);
        }
        Log.i("mFood", mFood.getGroupCounteList().toString());
        // If cloning fails, the exception is only printed.
        try {
            //初始化套餐分组列表
            foodGroupList = handleList(mFood.getGroupCounteList());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        GridLayoutManager manager = new GridLayoutManager(mOrderActivity, 6);
        //对应RecyclerView表格中的跨行单列
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows take all 6 columns, so each group starts on a new line. Item rows
                // take 1 column, so up to six items sit side by side.
                int itemViewType = foodGroupList.get(position).getType();
                return (itemViewType == FoodGroup.VIEW_TYPE_CONTENT) ? 1 : 6;
            }
        });

        rvGroupFoodContent.setLayoutManager(manager);
        rvGroupFoodContent.setItemAnimator(new DefaultItemAnimator());
        mGroupContentAdapter = new GroupContentAdapter(mOrderActivity, foodGroupList);
        rvGroupFoodContent.setAdapter(mGroupContentAdapter);

        mBtnComboFoodAddCar.setOnClickListener(this);

        mAnimComboFoodNum.setCount(count);//动画，删除从1开始
        mAnimComboFoodNum.setOnAddDelListener(new IOnAddDelListener() {
            @Override
            public void onAddSuccess(int currentCount) {
                // count follows each successful add.
                count = currentCount;
            }

            @Override
            public void onAddFailed(int currentCount, FailType type) {

            }

            @Override
            public void onDelSuccess(int currentCount) {
                // Deleting down to 0 resets both count and the picker to 1, so the smallest
                // quantity is 1.
                if (currentCount == 0) {
                    count = 1;//当数量为0时候默认给个1
                    mAnimComboFoodNum.setCount(count);//动画，删除从1开始
                } else {
                    count = currentCount;
                }

            }

            @Override
            public void onDelFaild(int currentCount, FailType type) {

            }
        });

    }

    /**
     * Flattened header and item rows built by handleList in onCreate. It is null until then and is
     * read by the span lookup.
     */
    List<FoodGroup> foodGroupList;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_combo_food_add_car:

                // Nothing is added unless every group is complete. Otherwise a short toast says a
                // choice is still missing.
                if (isSelect()) {
                    mFood.setFoodNum(count);

                    //将选中的套餐小吃添加进去
                    List<FoodGroup> mComboGroupses = new ArrayList<>();
                    // Copies only the group references into a new list, so the groups are still
                    // the ones mFood holds.
                    for (int i = 0; i < mFood.getGroupCounteList().size(); i++) {
                        mComboGroupses.add(mFood.getGroupCounteList().get(i));
                    }

                    List<FoodGroupCounte> foodGroupCountes = new ArrayList<>();//临时小吃存放地
                    // Gathers the selected items of all groups into one flat list, in group order
                    // and then item order.
                    for (int i = 0; i < mComboGroupses.size(); i++) {
                        for (int j = 0; j < mComboGroupses.get(i).getGroupCounteList().size(); j++) {
                            if (mComboGroupses.get(i).getGroupCounteList().get(j).isSelect()) {
                                foodGroupCountes.add(mComboGroupses.get(i).getGroupCounteList().get(j));
                            }
                        }
                    }
                    //将选中的所有套餐小吃添加进去
                    mFood.setFoodGroupCounteList(foodGroupCountes);

                    // Passes the count just stored in mFood as the quantity.
                    mOrderActivity.updateComboFood(mFood, mFood.getFoodNum());

                    dismiss();
                } else {
                    Toast.makeText(mOrderActivity, "有可选菜未选择，不可添加到购物车", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * 生成列表数据
     */
    private List<FoodGroup> handleList(List<FoodGroup> foodGroupList) throws CloneNotSupportedException {
        // A null or empty input is returned as it is, not as a new list.
        if (foodGroupList == null || foodGroupList.size() == 0) return foodGroupList;
        FoodGroup categoryBean = new FoodGroup();
        List<FoodGroup> dataList = new ArrayList<>();
        for (int i = 0; i < foodGroupList.size(); i++) {
            // The header row is the original group object itself, so setType changes mFood's own
            // group.
            categoryBean = foodGroupList.get(i);
            categoryBean.setType(FoodGroup.VIEW_TYPE_HEAD);
            dataList.add(categoryBean);

            for (int j = 0; j < foodGroupList.get(i).getGroupCounteList().size(); j++) {
                // Clears each item's selection and sets its BjNo to "0" on the items mFood holds,
                // so the dialog opens with nothing selected.
                foodGroupList.get(i).getGroupCounteList().get(j).setSelect(false);
                foodGroupList.get(i).getGroupCounteList().get(j).setFoodGroupCounteBjNo("0");
                // Each item row is a clone of the row before it, retyped as content and given the
                // item's index j. For example, a group of two items followed by a group of three
                // gives seven rows: head, 0, 1, head, 0, 1, 2.
                categoryBean = (FoodGroup) categoryBean.clone();
                categoryBean.setType(FoodGroup.VIEW_TYPE_CONTENT);
                categoryBean.setPosition(j);
                dataList.add(categoryBean);
            }
        }
        return dataList;
    }

    /**
     * Returns true only when each group has exactly getMaxSelQuantity selected items, and stops at
     * the first group that differs. For example, a maximum of 2 with one item selected fails. With
     * no groups the loop never runs, and the result stays false.
     */
    private boolean isSelect() {
        boolean isSelect = false;
        List<FoodGroup> foodGroupList = mFood.getGroupCounteList();
        for (int i = 0; i < foodGroupList.size(); i++) {

            int maxSelQuantity = foodGroupList.get(i).getMaxSelQuantity();//最大可选数
            int selectQuantity = 0;
            List<FoodGroupCounte> foodGroupCountes = foodGroupList.get(i).getGroupCounteList();//目前选择小吃集合
            for (int j = 0; j < foodGroupCountes.size(); j++) {
                if (foodGroupCountes.get(j).isSelect()) {
                    selectQuantity++;
                }
            }
            if (maxSelQuantity == selectQuantity) {//已选择套餐满足要求，可以开启购买
                isSelect = true;
            } else {
                isSelect = false;
                break;
            }

        }
        return isSelect;
    }


    /**
     * Changes only what onClick and isSelect read later. The views filled in onCreate are not
     * refreshed.
     */
    public void setmFood(Food mFood) {
        this.mFood = mFood;
    }

    /**
     * Null until onCreate creates the adapter.
     */
    public GroupContentAdapter getmGroupContentAdapter() {
        return mGroupContentAdapter;
    }
}
