/*
 * Callbacks the ordering screen implements; the presenter pushes departments, assembled foods and
 * the submit result string through them.
 */
package com.raldavel.padorder.activity.order.view;

import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbmodel.FoodDept;
import com.raldavel.padorder.db.dbmodel.FoodSpecialtaste;

import java.util.List;
import java.util.Map;

/**
 * 点菜界面
 */
public interface IOrderView {
    void getSpecialtaste(Map<String, List<FoodSpecialtaste>> foodSpecialtastes);

    void setListFoodDepts(List<FoodDept> foodDepts);

    void successFood(List<Food> mFoodList);

    void getSubmitStr(String submitStr);
}
