/*
 * Presenter for the ordering screen. Each public method pulls rows from OrderModel, shapes them
 * and hands the result to IOrderView within the same call. getFoodDept puts an "all" entry first.
 * getFood attaches sizes, cooking methods and set-meal groups to every food. subminOrder forwards
 * the model's submit string to the view.
 */
package com.raldavel.padorder.activity.order.presenter;

import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.activity.order.bean.SubmitOrderBean;
import com.raldavel.padorder.activity.order.model.OrderModel;
import com.raldavel.padorder.activity.order.view.IOrderView;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbmodel.FoodDept;
import com.raldavel.padorder.db.dbmodel.FoodGroup;
import com.raldavel.padorder.db.dbmodel.FoodGroupCounte;
import com.raldavel.padorder.db.dbmodel.FoodGroups;
import com.raldavel.padorder.db.dbmodel.FoodOperandi;
import com.raldavel.padorder.db.dbmodel.FoodSizeSpecs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 点菜界面的presenter：从OrderModel取数据，组装后交给界面
 */
public class OrderPersenterCompl {
    private OrderModel mOrderModel;
    private IOrderView mOrderView;

    public OrderPersenterCompl(OrderActivity activity, IOrderView orderView) {
        mOrderModel = new OrderModel(activity);
        mOrderView = orderView;
    }

    /**
     * 菜品类别，第一个为"全部"
     */
    public void getFoodDept() {
        // The synthetic first entry has only its name set, so every other field on it keeps the
        // FoodDept default.
        List<FoodDept> foodDepts = new ArrayList<FoodDept>();
        FoodDept all = new FoodDept();
        all.setFoodDeptName("全部");
        foodDepts.add(all);
        foodDepts.addAll(mOrderModel.getListFoodDept());
        mOrderView.setListFoodDepts(foodDepts);
    }

    /**
     * 菜品，带上规格、做法和套餐分组
     */
    public void getFood() {
        List<Food> foods = mOrderModel.getListFood();
        Map<String, List<FoodSizeSpecs>> specsMap = mOrderModel.getSpecialtaste();
        Map<String, List<FoodOperandi>> operandiMap = mOrderModel.getFoodOperandi();
        List<FoodGroups> groups = mOrderModel.getListFoodGroup();
        List<FoodGroupCounte> groupCountes = mOrderModel.getListFoodGroupContent();
        // Sizes and cooking methods are looked up by food number and stay null for a food with no
        // entry in the map. The group list is always a new list, and it is empty when no group
        // names this food.
        for (Food food : foods) {
            food.setmFoodSpecialtastes(specsMap.get(food.getFoodNo()));
            food.setFoodOperandiList(operandiMap.get(food.getFoodNo()));
            List<FoodGroup> foodGroupList = new ArrayList<FoodGroup>();
            // Nested scan: every group whose product number matches this food becomes a FoodGroup
            // holding the items that carry that group's number. Example: food F1 with groups G1 (3
            // items) and G2 (2 items) gets two FoodGroups of 3 and 2 items. Work grows as foods ×
            // groups, plus one pass over all items for each match.
            for (FoodGroups foodGroups : groups) {
                if (food.getFoodNo().equals(foodGroups.getFoodGroupsProductNo())) {
                    FoodGroup foodGroup = new FoodGroup();
                    foodGroup.setName(foodGroups.getFoodGroupsName());
                    foodGroup.setMaxSelQuantity(foodGroups.getFoodGroupsMaxSelQuantity());
                    List<FoodGroupCounte> counteList = new ArrayList<FoodGroupCounte>();
                    for (FoodGroupCounte foodGroupCounte : groupCountes) {
                        if (foodGroups.getFoodGroupsNo().equals(foodGroupCounte.getFoodGroupCounteGroupsNo())) {
                            counteList.add(foodGroupCounte);
                        }
                    }
                    foodGroup.setGroupCounteList(counteList);
                    foodGroupList.add(foodGroup);
                }
            }
            food.setGroupCounteList(foodGroupList);
        }
        mOrderView.successFood(foods);
    }

    public void subminOrder(SubmitOrderBean submitOrderBean) {
        mOrderView.getSubmitStr(mOrderModel.submitOrder(submitOrderBean));
    }
}
