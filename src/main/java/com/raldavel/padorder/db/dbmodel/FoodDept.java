/*
 * Stores one dish category as a greenDAO entity: an autoincrement id plus the category number and
 * display name, all persisted, with no transient state.
 */
package com.raldavel.padorder.db.dbmodel;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 菜品类别
 */
@Entity
public class FoodDept {

    /**
     * On insert, a null id becomes the row id SQLite assigns.
     */
    @Id(autoincrement = true)
    private Long id;
    private String foodDeptNo;
    private String foodDeptName;

    public FoodDept(Long id, String foodDeptNo, String foodDeptName) {
        this.id = id;
        this.foodDeptNo = foodDeptNo;
        this.foodDeptName = foodDeptName;
    }

    public FoodDept() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFoodDeptNo() {
        return foodDeptNo;
    }

    public void setFoodDeptNo(String foodDeptNo) {
        this.foodDeptNo = foodDeptNo;
    }

    public String getFoodDeptName() {
        return foodDeptName;
    }

    public void setFoodDeptName(String foodDeptName) {
        this.foodDeptName = foodDeptName;
    }
}
