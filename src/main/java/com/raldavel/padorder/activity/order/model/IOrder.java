/*
 * Declares the data source for the order screen: read methods for foods, departments, set-meal
 * groups, their contents, and size specs keyed by a string, plus submitOrder, which turns a
 * SubmitOrderBean into the text message to send.
 */
package com.raldavel.padorder.activity.order.model;

import com.raldavel.padorder.activity.order.bean.SubmitOrderBean;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbmodel.FoodDept;
import com.raldavel.padorder.db.dbmodel.FoodGroupCounte;
import com.raldavel.padorder.db.dbmodel.FoodGroups;
import com.raldavel.padorder.db.dbmodel.FoodSizeSpecs;

import java.util.List;
import java.util.Map;

public interface IOrder {
    List<Food> getListFood();
    List<FoodDept> getListFoodDept();
    List<FoodGroups> getListFoodGroup();
    List<FoodGroupCounte> getListFoodGroupContent();
    Map<String,List<FoodSizeSpecs>> getSpecialtaste();
    String submitOrder(SubmitOrderBean submitOrderBean);
}
