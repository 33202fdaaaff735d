/*
 * Stores one cooking method offered for a dish: its number, its name, and the number of the dish
 * it applies to. Food keeps both the method list and the chosen method only in transient fields,
 * so this table is the persisted source of methods.
 */
package com.raldavel.padorder.db.dbmodel;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 菜品做法，foodProductNo 为菜品编号
 */
@Entity
public class FoodOperandi {

    @Id(autoincrement = true)
    private Long id;
    private String foodOperandiNo;
    private String foodOperandiName;
    /**
     * Holds the owning dish's foodNo. One dish can have many methods, each in its own row.
     */
    private String foodProductNo;

    public FoodOperandi(Long id, String foodOperandiNo, String foodOperandiName, String foodProductNo) {
        this.id = id;
        this.foodOperandiNo = foodOperandiNo;
        this.foodOperandiName = foodOperandiName;
        this.foodProductNo = foodProductNo;
    }

    public FoodOperandi() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFoodOperandiNo() {
        return foodOperandiNo;
    }

    public void setFoodOperandiNo(String foodOperandiNo) {
        this.foodOperandiNo = foodOperandiNo;
    }

    public String getFoodOperandiName() {
        return foodOperandiName;
    }

    public void setFoodOperandiName(String foodOperandiName) {
        this.foodOperandiName = foodOperandiName;
    }

    public String getFoodProductNo() {
        return foodProductNo;
    }

    public void setFoodProductNo(String foodProductNo) {
        this.foodProductNo = foodProductNo;
    }
}
