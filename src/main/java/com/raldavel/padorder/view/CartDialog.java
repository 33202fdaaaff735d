/*
 * Shows the cart as a dialog anchored top-right, at a fixed fraction of the screen width. It lists
 * the foods and the total, and sends the clear, remark and submit actions back to OrderActivity.
 * The food list is kept by reference. After each add or subtract in CarAdapter, the dialog
 * re-reads the total and the count from the activity and refreshes both its own adapter and the
 * activity's food adapter. Button labels and submitOrder arguments depend on the payMethod and
 * MODEL preferences, which are read once in onCreate.
 */
package com.raldavel.padorder.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavel.padorder.Contans;
import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.adapter.CarAdapter;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.utils.SharedPreferencesUtils;
import com.raldavel.padorder.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own CarAdapter for add and subtract clicks, and through ButterKnife for button
 * clicks.
 */
public class CartDialog extends Dialog implements View.OnClickListener, CarAdapter.OnAddClickListener, CarAdapter.OnSubClickListener {


    @BindView(R.id.bigimage_bottom_rl)
    RelativeLayout mBigimageBottomRl;
    @BindView(R.id.cart_right_rl)
    RelativeLayout mCartRightRl;
    @BindView(R.id.cart_all_rl)
    RelativeLayout mCartAllRl;
    @BindView(R.id.car_recycler_view)
    RecyclerView mCarRecyclerView;
    @BindView(R.id.tv_big_food_all_price)
    TextView mTvBigFoodAllPrice;
    @BindView(R.id.btn_submit_sleep_time_order)
    Button mBtnSubmitSleepTimeOrder;
    @BindView(R.id.btn_submit_order)
    Button mBtnSubmitOrder;
    @BindView(R.id.tv_clear_car)
    TextView tvClearCar;
    @BindView(R.id.btn_submit_remark)
    Button btnSubmitRemark;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    List<Food> foodList = new ArrayList<>();
    CarAdapter mCarAdapter;
    /**
     * Used only for the first total shown; later totals come from mOrderActivity.getAllMoney().
     */
    double allMoney;
    OrderActivity mOrderActivity;
    String payMethod;
    @BindView(R.id.btn_submit_order_ali_pay)
    Button btnSubmitOrderAliPay;
    /**
     * Assigned only when the pay method is not prepay, and read only on that same path in
     * onViewClicked.
     */
    String isModel;

    public CartDialog(OrderActivity context, List<Food> foodList, double allMoney) {
        super(context);
        setCanceledOnTouchOutside(true);
        mOrderActivity = context;
        this.foodList = foodList;
        this.allMoney = allMoney;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cart_dialog);
        // Must come after setContentView, so that the bound views already exist in the window.
        ButterKnife.bind(this);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);

        // A transparent window background lets only the layout's own background show.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //获取窗口属性
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.windowAnimations = R.style.MyDialogAnimationCenter;
        params.gravity = Gravity.RIGHT | Gravity.TOP;

        //获取屏幕的宽高
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        //修改dialog的宽
        int mWidth = dm.widthPixels * 660 / 1024;

        ViewGroup.LayoutParams lp2 = mCartAllRl.getLayoutParams();
        lp2.width = mWidth;
        mCartAllRl.setLayoutParams(lp2);


        //RecyclerView布局
        mCarRecyclerView.setLayoutManager(new LinearLayoutManager(mOrderActivity));
        //适配器
        mCarAdapter = new CarAdapter(mOrderActivity, foodList);
        mCarAdapter.setOnAddClickListener(this);
        mCarAdapter.setOnSubClickListener(this);
        //添加下划线
        mCarRecyclerView.addItemDecoration(new MyItemDecoration());
        mCarRecyclerView.setAdapter(mCarAdapter);


        mTvBigFoodAllPrice.setText("￥ " + StringUtils.TWO(allMoney));

        // Falls back to AFTER_PAY when no payMethod has been stored.
        payMethod = (String) SharedPreferencesUtils.getParam(mOrderActivity, "payMethod", Contans.AFTER_PAY);

        // In prepay mode the main button becomes the WeChat payment button. The Ali pay button is
        // hidden in both branches.
        if (payMethod.equals(Contans.BEFOR_PAY)) {
            mBtnSubmitOrder.setText("微信支付");
            mBtnSubmitOrder.setBackground(mOrderActivity.getResources().getDrawable(R.drawable.selector_wechat_cancel_item_background));
            btnSubmitOrderAliPay.setVisibility(View.GONE);
        } else {
            mBtnSubmitOrder.setText("发送菜单");
            mBtnSubmitOrder.setBackground(mOrderActivity.getResources().getDrawable(R.drawable.selector_ok_item_background));
            btnSubmitOrderAliPay.setVisibility(View.GONE);
            isModel = (String) SharedPreferencesUtils.getParam(mOrderActivity, "MODEL", Contans.STR_WAITER);
            // In waiter mode the main button submits the order; in any other mode it only closes
            // the dialog (see onViewClicked).
            if (isModel.equals(Contans.STR_WAITER)) {
                mBtnSubmitOrder.setText("发送菜单");
            } else {
                mBtnSubmitOrder.setText("确定");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_table_cancal:
                dismiss();
                break;
        }
    }

    @Override
    public void onAddItem(int position) {
        // Reads the total from the activity rather than allMoney, because the quantity change has
        // already been applied to the shared list.
        mTvBigFoodAllPrice.setText("￥ " + StringUtils.TWO(mOrderActivity.getAllMoney()));
        mOrderActivity.getFoodAdapter().notifyDataSetChanged();
        mCarAdapter.notifyDataSetChanged();

    }

    @Override
    public void onSubItem(int position) {
        mTvBigFoodAllPrice.setText("￥ " + StringUtils.TWO(mOrderActivity.getAllMoney()));
        // getAllCount returns text and is parsed here; once the count drops to zero or below, the
        // dialog closes itself.
        if (Double.parseDouble(mOrderActivity.getAllCount()) <= 0) {
            this.dismiss();
        }
        mOrderActivity.getFoodAdapter().notifyDataSetChanged();
        mCarAdapter.notifyDataSetChanged();

    }

    class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A 1-pixel bottom offset leaves a gap under each row, which shows as a divider line.
            outRect.set(0, 0, 0, 1);
        }
    }


    @OnClick({R.id.tv_clear_car})
    public void onViewClicked() {
        // The activity clears the cart before the dialog closes.
        mOrderActivity.clearCar();
        this.dismiss();
    }

    /**
     * The first submitOrder argument is "1" only for the sleep-time button. The second is "1" for
     * the main button and "2" for the Ali button in prepay mode, and " " in every other case.
     * Contans.shopRemark is read at click time.
     */
    @OnClick({R.id.btn_submit_order, R.id.btn_submit_order_ali_pay, R.id.btn_submit_remark, R.id.btn_submit_sleep_time_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_sleep_time_order:
                // In prepay mode this button does nothing.
                if (!payMethod.equals(Contans.BEFOR_PAY)) {
                    mOrderActivity.submitOrder("1", " ", Contans.shopRemark);
                }
                break;
            case R.id.btn_submit_order:
                if (payMethod.equals(Contans.BEFOR_PAY)) {
                    mOrderActivity.submitOrder("0", "1", Contans.shopRemark);
                } else {
                    if (isModel.equals(Contans.STR_WAITER)) {
                        mOrderActivity.submitOrder("0", " ", Contans.shopRemark);
                    } else {
                        dismiss();
                    }
                }
                break;
            case R.id.btn_submit_order_ali_pay:
                if (payMethod.equals(Contans.BEFOR_PAY)) {
                    mOrderActivity.submitOrder("0", "2", Contans.shopRemark);
                } else {
                    mOrderActivity.submitOrder("0", " ", Contans.shopRemark);
                }
                break;
            case R.id.btn_submit_remark:
                // Opens the remark editor with the current shop remark; this dialog stays open.
                RemarkDialog remarkDialog = new RemarkDialog(mOrderActivity, Contans.shopRemark);
                remarkDialog.show();
                break;
        }
    }
}
