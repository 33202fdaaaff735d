/*
 * Holds a single remark text picked for a dish. It is not a greenDAO entity, so remarks exist only
 * in memory inside Food.foodRemarkSelect.
 */
package com.raldavel.padorder.db.dbmodel;

/**
 * 菜品备注
 */
public class FoodRemark {
    private String foodRemarkName;

    public String getFoodRemarkName() {
        return foodRemarkName;
    }

    public void setFoodRemarkName(String foodRemarkName) {
        this.foodRemarkName = foodRemarkName;
    }
}
