/*
 * Order-taking screen for one table. Through the presenter it loads food categories and foods,
 * groups the foods by category name into `mFooodMap`, and shows the chosen category in a grid that
 * can be filtered by a search box. Tapping a food opens a taste/method dialog, opens a combo
 * dialog, or adds one unit straight to the cart `mFoodCarList` with a dot animation that flies to
 * the cart icon. Every cart change ends in `setAllMonyAllCount`, which recomputes the totals and
 * the badge. Submitting builds a `SubmitOrderBean`; the presenter turns it into a string that
 * `getSubmitStr` sends over a socket, and the replies come back through `handler`.
 */
package com.raldavel.padorder.activity.order;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;
import com.raldavel.padorder.Contans;
import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.MyBaseAvtivity;
import com.raldavel.padorder.activity.order.bean.SubmitOrderBean;
import com.raldavel.padorder.activity.order.presenter.OrderPersenterCompl;
import com.raldavel.padorder.activity.order.view.IOrderView;
import com.raldavel.padorder.adapter.DeptAdapter;
import com.raldavel.padorder.adapter.DeptListAdapter;
import com.raldavel.padorder.adapter.FoodAdapter;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.bean.Waiter;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbmodel.FoodDept;
import com.raldavel.padorder.db.dbmodel.FoodGroupCounte;
import com.raldavel.padorder.db.dbmodel.FoodSpecialtaste;
import com.raldavel.padorder.socket.SocketHelper;
import com.raldavel.padorder.utils.SharedPreferencesUtils;
import com.raldavel.padorder.utils.StringUtils;
import com.raldavel.padorder.utils.ToastUtils;
import com.raldavel.padorder.view.BezierTypeEvaluator;
import com.raldavel.padorder.view.CartDialog;
import com.raldavel.padorder.view.FoodBigDialog;
import com.raldavel.padorder.view.FoodComboDialog;
import com.raldavel.padorder.view.GridSpacingItemDecoration;
import com.raldavel.padorder.view.NetPayDialog;
import com.raldavel.padorder.view.WaitDialog;
import com.raldavel.padorder.view.WaiterNumberDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 点菜界面Activity；
 */
public class OrderActivity extends MyBaseAvtivity implements View.OnClickListener, IOrderView, DeptAdapter.OnItemClickListener {

    /**
     * Created in onCreate with this activity as its view, so it reports back through
     * setListFoodDepts, successFood and getSubmitStr.
     */
    private OrderPersenterCompl mOrderPersenterCompl;
    @BindView(R.id.change_view_ln)
    LinearLayout mChangeViewLn;
    @BindView(R.id.order_drawl)
    DrawerLayout mOrderDrawl;
    @BindView(R.id.dept_list_view)
    RecyclerView mDeptRecyclerView;
    @BindView(R.id.food_recycler_view)
    RecyclerView mFoodRecyclerView;
    @BindView(R.id.me_order_search_food)
    MaterialEditText mMeOrderSearchFood;
    @BindView(R.id.tv_order_shapcar_num)
    TextView mTvOrderShapcarNum;
    @BindView(R.id.tv_order_finish)
    TextView mTvOrderFinish;
    @BindView(R.id.mian_layout)
    RelativeLayout mianLayout;
    @BindView(R.id.cart_rl)
    RelativeLayout mCartRl;
    @BindView(R.id.img_car_shop)
    ImageView imgCarShop;
    @BindView(R.id.tv_tabel_name)
    TextView tvTabelName;
    @BindView(R.id.tv_tabel_no)
    TextView tvTabelNo;
    @BindView(R.id.tv_tabel_num)
    TextView tvTabelNum;
    @BindView(R.id.tv_waiter_name)
    TextView tvWaiterName;
    @BindView(R.id.tv_waiter_no)
    TextView tvWaiterNo;
    @BindView(R.id.model_rg)
    RadioGroup modelRg;
    @BindView(R.id.customer_rb)
    RadioButton customerRb;
    @BindView(R.id.witer_rb)
    RadioButton witerRb;

    /**
     * Passed to both category adapters at construction; later category lists reach the adapters
     * through setFoodDeptList, not through this list.
     */
    private List<FoodDept> mFoodDeptList = new ArrayList<FoodDept>(); //菜单的菜品类别链表
    private List<Food> mFoodList = new ArrayList<Food>();               //菜单的菜品list
    /**
     * Keys are category names plus the extra key "全部", which holds every food; successFood
     * rebuilds it, and searchItem and onItemClick read it through foodType.
     */
    private Map<String, List<Food>> mFooodMap = new HashMap<String, List<Food>>();    //按分类给菜品进行分组
    /**
     * For plain foods the cart holds the same Food objects as the menu, so a count changed on a
     * menu item is already the cart entry's count.
     */
    private List<Food> mFoodCarList = new ArrayList<Food>();                         //购物车的菜品list
    /**
     * Both totals are doubles because counts may be fractional; getAllCount formats whole values
     * without a decimal part.
     */
    private double allCount = 0;                                   //最终选择的数量
    private double allMoney = 0;                                   //最终选择的金额
    /**
     * Key into mFooodMap for the category on screen; successFood sets it to the first category.
     */
    private String foodType = "";                                    //显示菜单的菜品类别
    CartDialog cartDialog;                                //购物车弹出框
    DeptListAdapter deptListAdapter;                      //菜品类别适配器
    FoodAdapter foodAdapter;                              //点菜菜单适配器
    GridSpacingItemDecoration gridSpacingItemDecoration;
    DeptAdapter deptAdapter;                              //菜品类别适配器
    /**
     * Static, so the chosen layout carries over to later instances: 0 means 4 grid columns and 1
     * means 6.
     */
    public static int IS_SHOW_IMAGE = 0;
    private ArrayList info = new ArrayList();
    FoodBigDialog foodBigDialog;                          //口味、做法的弹出框
    FoodComboDialog foodComboDialog;
    Table mTable;
    /**
     * Kept in step with IS_SHOW_IMAGE and passed to gridSpacingItemDecoration so the spacing
     * matches the span count.
     */
    int COLUMN = 4;
    List<Waiter> waiters;
    private Handler handler;
    /**
     * Passed to FoodAdapter and used as the Picasso tag, so scrolling can pause and resume all of
     * this screen's image loads at once.
     */
    Object tag = new Object();

    /**
     * Binds views, fills the table and waiter header, wires the adapters and listeners, then
     * restores the saved waiter/customer mode last, after its listener is registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        //绑定butterknide
        ButterKnife.bind(this);
        // Clears any shared order remark left from a previous order screen before this table's
        // order starts.
        Contans.shopRemark = "";
        // The table must come in the "table" extra; its fields are read right away for the header.
        mTable = (Table) getIntent().getSerializableExtra("table");    //传入桌子
        tvTabelName.setText("桌名:" + mTable.getTableName());
        tvTabelNo.setText("台号:" + mTable.getTableNo());
        tvTabelNum.setText("人数:" + mTable.getTablePersons());
        tvWaiterName.setText("服务员:" + SharedPreferencesUtils.getParam(this, "waiterNameStr", waiterNameStr));
        tvWaiterNo.setText("工号:" + SharedPreferencesUtils.getParam(this, "waiterNo", ""));
        mDeptRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        deptAdapter = new DeptAdapter(this, mFoodDeptList); //菜类
        deptListAdapter = new DeptListAdapter(this, mFoodDeptList); //菜类
        foodAdapter = new FoodAdapter(this, mFoodList, tag);                     //点菜菜单
        deptAdapter.setOnItemClickListener(this);

        // Adapters are built first because the presenter callbacks write into them; successFood
        // groups foods by deptAdapter's category list, so categories are requested before foods.
        mOrderPersenterCompl = new OrderPersenterCompl(this, this);
        mOrderPersenterCompl.getFoodDept();
        mOrderPersenterCompl.getFood();

        int itemSpace = getResources().getDimensionPixelSize(R.dimen.historyscore_tb);
        mDeptRecyclerView.addItemDecoration(new OrderActivity.SpaceItemDecoration(itemSpace));
        mDeptRecyclerView.setAdapter(deptAdapter);

        mWaitDialog = new WaitDialog(this, "正在加载...");
        //点击购物车，弹出购物车对话框
        mCartRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // allCount is the summed quantity, so the cart dialog opens only when at least one
                // unit is in the cart.
                if (allCount > 0) {
                    cartDialog = new CartDialog(OrderActivity.this, mFoodCarList, allMoney);
                    cartDialog.show();
                } else {
                    ToastUtils.showToast(OrderActivity.this, "购物车数量为空！");
                    //弹出提示框，购物车数量为0；
                }
            }
        });

        if(IS_SHOW_IMAGE==0){
            COLUMN = 4;
            mFoodRecyclerView.setLayoutManager(new GridLayoutManager(this, COLUMN));
        } else {
            COLUMN = 6;
            mFoodRecyclerView.setLayoutManager(new GridLayoutManager(this, COLUMN));
        }
        //切换列数
        mChangeViewLn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(IS_SHOW_IMAGE==0){
                    IS_SHOW_IMAGE = 1;
                    COLUMN = 6;
                    mFoodRecyclerView.setLayoutManager(new GridLayoutManager(OrderActivity.this, COLUMN));
                } else {//6
                    IS_SHOW_IMAGE = 0;
                    COLUMN = 4;
                    mFoodRecyclerView.setLayoutManager(new GridLayoutManager(OrderActivity.this, COLUMN));
                }
                // gridSpacingItemDecoration is assigned further down in onCreate, before any click
                // can run this listener.
                gridSpacingItemDecoration.setSpanCount(COLUMN);
                foodAdapter.notifyDataSetChanged();
            }
        });
        //返回
        mTvOrderFinish.setOnClickListener(this);
        gridSpacingItemDecoration = new GridSpacingItemDecoration(COLUMN, getResources().getDimensionPixelSize(R.dimen.widget_size_6), true);
        mFoodRecyclerView.addItemDecoration(gridSpacingItemDecoration);
        mFoodRecyclerView.setAdapter(foodAdapter);
        // With an empty cart this hides the quantity badge from the start.
        setAllMonyAllCount();
        mMeOrderSearchFood.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The search runs only within the current category; an empty query restores that
                // category's full list.
                List<Food> foods = searchItem(charSequence.toString());
                //设置菜品适配器所需的数据列表
                foodAdapter.setFoodList(foods);
                //通知菜品适配器要显示的数据发生了变化
                foodAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Created on the main thread in onCreate, so socket replies posted here are handled on the
        // UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Each reply is expected as a String in msg.obj; every non-empty reply closes the
                // wait dialog and is shown as a toast.
                String message = (String) msg.obj;
                if (!message.equals("")) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                    // Only replies longer than 12 characters are checked for the success text or
                    // the "weixin" payment keyword.
                    if (message.length() > 12) {
                        if (message.contains("点菜成功")) {
                            // On success the remark, cart and info list are cleared, totals are
                            // recomputed (hiding the badge), foods are reloaded so menu counts
                            // reset, and the first category is highlighted again.
                            Contans.shopRemark = "";
                            mFoodCarList.clear();
                            info.clear();
                            if (cartDialog != null && cartDialog.isShowing()) {
                                cartDialog.dismiss();
                            }
                            setAllMonyAllCount();
                            mOrderPersenterCompl.getFood();
                            deptAdapter.setSelectedPosition(0);
                            deptAdapter.notifyDataSetChanged();
                        } else if (message.contains("weixin")) {
                            // The payment code is everything after the "weixin" keyword, trimmed,
                            // and is passed unchanged to the payment dialog.
                            String encode = message.substring(message.indexOf("weixin") + 6).trim();
                            NetPayDialog netPayDialog = new NetPayDialog(OrderActivity.this, encode, mTable);
                            netPayDialog.show();
                        }
                    }
                    ToastUtils.showToast(OrderActivity.this, message);
                }
            }
        };
        mFoodRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loading is paused while the grid scrolls and resumed when it settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(OrderActivity.this).resumeTag(tag);
                } else {
                    Picasso.with(OrderActivity.this).pauseTag(tag);
                }
             }
        });
        // All stored waiters are handed to the verification dialog that guards switching to waiter
        // mode.
        waiters = waiterDao.queryBuilder().build().list();
        modelRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                final WaiterNumberDialog waiterNumberDialog ;
                switch (radioButtonId){
                    case R.id.witer_rb:
                        // Waiter mode is saved only after the dialog reports success; on failure
                        // the customer button is checked, which runs this listener again and saves
                        // guest mode.
                        waiterNumberDialog = new WaiterNumberDialog(OrderActivity.this, waiters, new WaiterNumberDialog.IIsWaiterNumberSuccess() {
                            @Override
                            public void waiterNumberSuccess(boolean isSuccess) {
                                if(isSuccess){
                                    SharedPreferencesUtils.setParam(OrderActivity.this, "MODEL", Contans.STR_WAITER);
                                }else {
                                    customerRb.setChecked(true);
                                }
                            }
                        });
                        waiterNumberDialog.show();
                        break;
                    case R.id.customer_rb:
                        SharedPreferencesUtils.setParam(OrderActivity.this, "MODEL", Contans.STR_GUEST);
                        break;
                }
            }
        });
        // Mode defaults to waiter; checking a button here goes through the listener above, so a
        // change to the waiter button opens the verification dialog.
        String isModel = (String) SharedPreferencesUtils.getParam(this, "MODEL", Contans.STR_WAITER);
        if(isModel.equals(Contans.STR_WAITER)){
            witerRb.setChecked(true);
        }else {
            customerRb.setChecked(true);
        }
    }

    /**
     * Picks one path per tap in priority order: foods with tastes or methods open FoodBigDialog,
     * combos open FoodComboDialog on a copy, and plain foods gain one unit at once.
     */
    public void openDrawthis(View view, int position, Food menuFood) {
        if ((menuFood.getmFoodSpecialtastes() != null && menuFood.getmFoodSpecialtastes().size() > 0) || (menuFood.getFoodOperandiList() != null && menuFood.getFoodOperandiList().size() > 0)) {
            //显示口味、做法选择
            foodBigDialog = new FoodBigDialog(OrderActivity.this, menuFood);
            if (!foodBigDialog.isShowing()) {
                foodBigDialog.show();
            }
        } else
            if (menuFood.getGroupCounteList().size() > 0) {//套餐
                //显示套餐明细
                Food food = new Food();
                try {
                    // The combo dialog edits a clone so the menu item stays unchanged; if cloning
                    // throws, the empty Food created above is used.
                    food = (Food) menuFood.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                foodComboDialog = new FoodComboDialog(OrderActivity.this, food);
                if (!foodComboDialog.isShowing()) {
                    foodComboDialog.show();
                }

            } else {
                // Example: foodNum 2 becomes 3; updateFood finds the entry with the same food
                // number and no size spec, stores this object, and recomputes totals.
                menuFood.setFoodNum(menuFood.getFoodNum() + 1);
                updateFood(menuFood);
                addView(view, menuFood);
                // Only the tapped cell is redrawn to show its new count.
                foodAdapter.notifyItemChanged(position);

            }
    }

    @Override
    public void getSpecialtaste(Map<String, List<FoodSpecialtaste>> foodSpecialtastes) {

    }

    /**
     * Both category adapters get the same list, so the horizontal strip and the category list stay
     * in step.
     */
    @Override
    public void setListFoodDepts(List<FoodDept> foodDepts) {
        //同步菜系类别
        deptListAdapter.setFoodDeptList(foodDepts);
        deptListAdapter.notifyDataSetChanged();

        deptAdapter.setFoodDeptList(foodDepts);
        deptAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one list per category by matching each food's category string against the category
     * name. Example: categories A, B and foods x(A), y(B), z(C) give A:[x], B:[y], 全部:[x,y,z], and
     * A is shown. The parameter hides the field of the same name.
     */
    @Override
    public void successFood(List<Food> mFoodList) {
        //同步菜单菜品
        mFooodMap.clear();
        List<FoodDept> foodDepts = deptAdapter.getFoodDeptList();
        for (int i = 0; i < foodDepts.size(); i++) {
            List<Food> foods = new ArrayList<Food>();
            for (int j = 0; j < mFoodList.size(); j++) {
                if (mFoodList.get(j).getFoodDept().equals(foodDepts.get(i).getFoodDeptName())) {
                    foods.add(mFoodList.get(j));
                }
            }
            // The "" prefix turns a null name into the key "null", matching how foodType is built,
            // so lookups use the same keys.
            mFooodMap.put("" + foodDepts.get(i).getFoodDeptName(), foods);
        }
        mFooodMap.put("全部", mFoodList);
        foodType = "" + foodDepts.get(0).getFoodDeptName();
        foodAdapter.setFoodList(mFooodMap.get(foodType));
        foodAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSubmitStr(String submitStr) {
        // The error callback runs on the socket thread, so the toast is shown on the main thread.
        SocketHelper.getInstance().socket(submitStr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OrderActivity.this, "没有连接服务器", Toast.LENGTH_SHORT).show();
                        // The wait dialog shown by submitOrder is closed here because no reply
                        // will reach the handler.
                        mWaitDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Switching category shows that category's full list, whatever text is in the search box.
     */
    @Override
    public void onItemClick(View view) {
        int adapterPosition = mDeptRecyclerView.getChildAdapterPosition(view);
        // A view no longer bound to an adapter position yields a negative position and is ignored.
        if (adapterPosition >= 0) {
            foodType = "" + deptAdapter.getFoodDeptList().get(adapterPosition).getFoodDeptName();
            foodAdapter.setFoodList(mFooodMap.get(foodType));
            deptAdapter.setSelectedPosition(adapterPosition);
            deptAdapter.notifyDataSetChanged();
            foodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flies a small dot along a quadratic curve from the tapped cell to the cart icon, then pulses
     * the icon. The end y is shifted by the grid's top, and the control point (end.x, start.y)
     * makes the path run sideways before dropping. Example: start (100,500), cart (900,50), grid
     * top 120 give end (900,-70) and control (900,500).
     */
    public void addView(View view, Food food) {
        int[] xy = new int[2];
        int[] xy2 = new int[2];
        int[] xy3 = new int[2];

        view.getLocationInWindow(xy);
        imgCarShop.getLocationInWindow(xy2);
        mFoodRecyclerView.getLocationInWindow(xy3);

        final PointF startF = new PointF();
        final PointF endF = new PointF();
        final PointF controllF = new PointF();

        startF.x = xy[0];
        startF.y = xy[1];
        endF.x = xy2[0];
        endF.y = xy2[1] - xy3[1];
        controllF.x = endF.x;
        controllF.y = startF.y;

        final ImageView imageView = new ImageView(this);
        mianLayout.addView(imageView);
        imageView.setImageResource(R.drawable.shap_cir);
        imageView.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.widget_size_10);
        imageView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.widget_size_10);
        imageView.setVisibility(View.VISIBLE);
        imageView.setX(startF.x);
        imageView.setY(startF.y);


        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierTypeEvaluator(controllF), startF, endF);
        //此处添加监听 实时改变起始值控件的坐标
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
            }
        });

        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(imgCarShop, "scaleX", 0.6f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(imgCarShop, "scaleY", 0.6f, 1f);
        objectAnimatorX.setInterpolator(new AccelerateInterpolator());
        objectAnimatorY.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        // The cart pulse starts only after the curve finishes; setDuration on the set gives every
        // child 800 ms, so the whole effect lasts about 1600 ms.
        animatorSet.play(objectAnimatorX).with(objectAnimatorY).after(valueAnimator);
        animatorSet.setDuration(800);
        animatorSet.start();


        // Registered after start but still in time, since the curve ends later; on end the
        // temporary dot is removed from the layout.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setVisibility(View.GONE);
                mianLayout.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Submits only in waiter mode with a non-empty cart, using state "0", a single-space pay state
     * and the shared order remark.
     */
    @OnClick(R.id.rl_submit_order)
    public void onViewClicked() {
        if (mFoodCarList.size() > 0) {
            String isModel = (String) SharedPreferencesUtils.getParam(this, "MODEL", Contans.STR_WAITER);
            if(isModel.equals(Contans.STR_WAITER)){
                submitOrder("0", " ", Contans.shopRemark);
            }else {
                ToastUtils.showToast(this,"当前模式为顾客模式~");
            }
        } else {
            ToastUtils.showToast(this,"当前购物车为空！~");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_finish:
                finish();
                break;
        }
    }

    /**
     * Merges a sized food into the cart. An entry matches when it has a size spec and a method,
     * and the food number, size name and method number are all equal; the last match wins. numInt
     * is a change added to the stored count: existing 2 with numInt -2 gives 0, so the entry is
     * removed. With no match the food is appended as given.
     */
    public void updateSpecificationFood(Food food, int numInt) {
        int num = -1;
        if (mFoodCarList.size() > 0) {
            for (int i = 0; i < mFoodCarList.size(); i++) {
                if (StringUtils.isObjectNotEmpty(mFoodCarList.get(i).getFoodSizeSpecs()) && StringUtils.isObjectNotEmpty(mFoodCarList.get(i).getFoodOperandi())) {
                    if (mFoodCarList.get(i).getFoodNo().equals(food.getFoodNo()) && TextUtils.equals(mFoodCarList.get(i).getFoodSizeSpecs().getFoodSizeSpecsName(), food.getFoodSizeSpecs().getFoodSizeSpecsName()) && TextUtils.equals(mFoodCarList.get(i).getFoodOperandi().getFoodOperandiNo(), food.getFoodOperandi().getFoodOperandiNo())) {
                        num = i;
                    }
                }
            }
            if (-1 != num) {
                food.getFoodSizeSpecs().setFoodSizeSpecsSelectNum(numInt + mFoodCarList.get(num).getFoodSizeSpecs().getFoodSizeSpecsSelectNum());
                if (food.getFoodSizeSpecs().getFoodSizeSpecsSelectNum() > 0) {
                    mFoodCarList.set(num, food);
                } else {
                    mFoodCarList.remove(num);
                }
            } else {
                mFoodCarList.add(food);
            }
        } else {
            mFoodCarList.add(food);
        }
        setAllMonyAllCount();
    }

    /**
     * Merges a plain food, one without a size spec, by food number. A positive count replaces the
     * entry with this object, a count of zero or less removes it, and with no match the food is
     * appended as is.
     */
    public void updateFood(Food food) {
        int num = -1;
        if (mFoodCarList.size() > 0) {
            for (int i = 0; i < mFoodCarList.size(); i++) {
                if (mFoodCarList.get(i).getFoodNo().equals(food.getFoodNo()) && mFoodCarList.get(i).getFoodSizeSpecs() == null) {
                    num = i;
                }
            }
            if (-1 != num) {
                if (food.getFoodNum() > 0) {
                    mFoodCarList.set(num, food);
                } else {
                    mFoodCarList.remove(num);
                }
            } else {
                mFoodCarList.add(food);
            }
        } else {
            mFoodCarList.add(food);
        }
        setAllMonyAllCount();
    }

    /**
     * Resets count and remarks on every menu food in every category; foods under "全部" are the same
     * objects, so they are simply reset twice. Then it clears the cart and shared remark,
     * refreshes the grid and closes the cart dialog.
     */
    public void clearCar() {
        Set<String> strings = mFooodMap.keySet();
        for (String in : strings) {
            for (int i = 0; i < mFooodMap.get(in).size(); i++) {
                mFooodMap.get(in).get(i).setFoodNum(0);
                mFooodMap.get(in).get(i).setFoodRemark("");
                mFooodMap.get(in).get(i).setFoodRemarkSelect(new ArrayList<>());
            }
        }
        mFoodCarList.clear();
        Contans.shopRemark = "";
        setAllMonyAllCount();
        foodAdapter.notifyDataSetChanged();
        if (cartDialog.isShowing()) {
            cartDialog.dismiss();
        }
    }

    /**
     * Merges a combo food. A cart entry matches when it has the same food number and its group
     * items carry the same group numbers, position by position; the scan stops at the first full
     * match. num is added to the matched count: 1 plus 1 gives 2, and a result of zero or less
     * removes the entry.
     */
    public void updateComboFood(Food food, double num) {
        int num1 = -1;
        if (mFoodCarList.size() > 0) {
            for (int i = 0; i < mFoodCarList.size(); i++) {
                List<FoodGroupCounte> groupCounteList = mFoodCarList.get(i).getFoodGroupCounteList();
                List<FoodGroupCounte> foodGroupCounteList = food.getFoodGroupCounteList();
                if (mFoodCarList.get(i).getFoodNo().equals(food.getFoodNo()) && groupCounteList != null) {
                    for (int j = 0; j < groupCounteList.size(); j++) {
                        if (groupCounteList.get(j).getFoodGroupCounteNo().equals(foodGroupCounteList.get(j).getFoodGroupCounteNo())) {
                            num1 = i;
                        } else {
                            num1 = -1;
                            break;
                        }
                    }
                    if (num1 != -1) {
                        break;
                    } else {
                        continue;
                    }
                }

            }
            if (-1 != num1) {
                food.setFoodNum(num + mFoodCarList.get(num1).getFoodNum());
                if (food.getFoodNum() > 0) {
                    mFoodCarList.set(num1, food);
                } else {
                    mFoodCarList.remove(num1);
                }
            } else {
                mFoodCarList.add(food);
            }
        } else {
            mFoodCarList.add(food);
        }
        setAllMonyAllCount();
    }

    /**
     * Recomputes both totals from the whole cart. Sized entries use the parsed size price times
     * the selected size count; others use price times count. Example: size price "12.5" x 2 plus
     * plain 8 x 3 gives money 49 and count 5. Size prices must be numeric strings, or parseDouble
     * throws.
     */
    private void setAllMonyAllCount() {
        allCount = 0;
        allMoney = 0; //最终选择的数量，金额初始化为0
        for (int i = 0; i < mFoodCarList.size(); i++) {
            if (mFoodCarList.get(i).getFoodSizeSpecs() != null) {
                allMoney += Double.parseDouble(mFoodCarList.get(i).getFoodSizeSpecs().getFoodSizeSpecsMoney()) * mFoodCarList.get(i).getFoodSizeSpecs().getFoodSizeSpecsSelectNum();
                allCount += mFoodCarList.get(i).getFoodSizeSpecs().getFoodSizeSpecsSelectNum();
            } else {
                allMoney += mFoodCarList.get(i).getFoodPrice() * mFoodCarList.get(i).getFoodNum();
                allCount += mFoodCarList.get(i).getFoodNum();
            }
        }
        Log.i("allCount", "" + allCount);
        if (allCount > 0) {
            mTvOrderShapcarNum.setVisibility(View.VISIBLE);
        } else {
            mTvOrderShapcarNum.setVisibility(View.GONE);
        }
        mTvOrderShapcarNum.setText("" + getAllCount());
    }

    /**
     * The wait dialog shown here is closed either by a server reply in handler or by the socket
     * error callback. The bean holds the live cart list, not a copy.
     */
    public void submitOrder(String state, String payState, String orderRemark) {
        mWaitDialog.show();
        SubmitOrderBean submitOrderBean = new SubmitOrderBean();
        submitOrderBean.setMachine(Machine);
        submitOrderBean.setOrderRemark(orderRemark);
        submitOrderBean.setState(state);
        submitOrderBean.setTable(mTable);
        submitOrderBean.setListCar(mFoodCarList);
        submitOrderBean.setPayState(payState);
        mOrderPersenterCompl.subminOrder(submitOrderBean);
    }

    /**
     * The value set by the last setAllMonyAllCount call.
     */
    public double getAllMoney() {
        return allMoney;
    }

    /**
     * Whole counts drop the decimal part: 3.0 gives "3", while 2.5 stays "2.5".
     */
    public String getAllCount() {
        String s = "";
        if (allCount % 1 == 0) {
            int allCountInt = (int) allCount;
            s = allCountInt + "";
        } else {
            s = "" + allCount;
        }
        return s;
    }

    /**
     * Case-sensitive substring match on name, food number or getFoodJaneSpell, within the current
     * category only. An empty query returns the category's own list rather than a copy.
     */
    public List<Food> searchItem(String name) {
        List<Food> mTableLisSearch = new ArrayList<Food>();
        if (name.length() == 0) {
            return mFooodMap.get(foodType);
        } else {
            for (int i = 0; i < mFooodMap.get(foodType).size(); i++) {
                int index1 = mFooodMap.get(foodType).get(i).getFoodName().toString().indexOf(name);
                int index2 = mFooodMap.get(foodType).get(i).getFoodNo().toString().indexOf(name);
                int index3 = mFooodMap.get(foodType).get(i).getFoodJaneSpell().toString().indexOf(name);

                if (index1 != -1 || index2 != -1 || index3 != -1) {
                    mTableLisSearch.add(mFooodMap.get(foodType).get(i));
                }
            }
        }
        return mTableLisSearch;
    }

    //获取购物车的集合
    public List<Food> getFoodCarList() {
        // Returns the live list; changes made through it skip the total recomputation that the
        // update methods do.
        return mFoodCarList;
    }

    public FoodAdapter getFoodAdapter() {
        return foodAdapter;
    }

    /**
     * Adds a left gap of a fixed size before every item in the horizontal category strip.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        SpaceItemDecoration(int space) {
            this.space = space;
        }

        /**
         * Only the left offset is set, so items get no extra space on the other sides.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
        }
    }

}
