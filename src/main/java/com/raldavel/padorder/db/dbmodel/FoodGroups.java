/*
 * Stores one combo-group definition: its number, display name, the dish number of the combo it
 * belongs to, and how many items may be picked. FoodGroupCounte rows point back to it through
 * foodGroupsNo. FoodGroup, the unstored display row, carries matching name and maxSelQuantity
 * fields.
 */
package com.raldavel.padorder.db.dbmodel;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 套餐分组，foodGroupsProductNo 为套餐的菜品编号
 */
@Entity
public class FoodGroups {

    @Id(autoincrement = true)
    private Long id;
    private String foodGroupsNo;
    private String foodGroupsName;
    /**
     * Holds the foodNo of the combo dish that owns this group.
     */
    private String foodGroupsProductNo;
    /**
     * This is a primitive int, so a row built with the no-argument constructor holds 0 until it is
     * set.
     */
    private int foodGroupsMaxSelQuantity;

    public FoodGroups(Long id, String foodGroupsNo, String foodGroupsName, String foodGroupsProductNo, int foodGroupsMaxSelQuantity) {
        this.id = id;
        this.foodGroupsNo = foodGroupsNo;
        this.foodGroupsName = foodGroupsName;
        this.foodGroupsProductNo = foodGroupsProductNo;
        this.foodGroupsMaxSelQuantity = foodGroupsMaxSelQuantity;
    }

    public FoodGroups() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFoodGroupsNo() {
        return foodGroupsNo;
    }

    public void setFoodGroupsNo(String foodGroupsNo) {
        this.foodGroupsNo = foodGroupsNo;
    }

    public String getFoodGroupsName() {
        return foodGroupsName;
    }

    public void setFoodGroupsName(String foodGroupsName) {
        this.foodGroupsName = foodGroupsName;
    }

    public String getFoodGroupsProductNo() {
        return foodGroupsProductNo;
    }

    public void setFoodGroupsProductNo(String foodGroupsProductNo) {
        this.foodGroupsProductNo = foodGroupsProductNo;
    }

    public int getFoodGroupsMaxSelQuantity() {
        return foodGroupsMaxSelQuantity;
    }

    public void setFoodGroupsMaxSelQuantity(int foodGroupsMaxSelQuantity) {
        this.foodGroupsMaxSelQuantity = foodGroupsMaxSelQuantity;
    }
}
