/*
 * Persists one item that can be picked inside a combo group. Its number, name, quantity, group
 * number and foodGroupCounteBjNo are all stored as strings. The select flag is screen state only:
 * greenDAO skips it, so every item loaded from the database starts unselected. Because FoodGroup
 * clones and Food copies share these objects, toggling select through one of them shows through
 * all the others.
 */
package com.raldavel.padorder.db.dbmodel;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 套餐分组里的小吃，foodGroupCounteGroupsNo 为所属分组编号
 */
@Entity
public class FoodGroupCounte {

    @Id(autoincrement = true)
    private Long id;
    private String foodGroupCounteNo;
    private String foodGroupCounteName;
    /**
     * The quantity is stored as a String, not a number, so it must be parsed before any
     * arithmetic.
     */
    private String foodGroupCounteNum;
    /**
     * Matches the foodGroupsNo of the FoodGroups row this item belongs to.
     */
    private String foodGroupCounteGroupsNo;
    private String foodGroupCounteBjNo;

    /**
     * The argument order matches the stored column order. select is not a parameter, so it starts
     * false.
     */
    public FoodGroupCounte(Long id, String foodGroupCounteNo, String foodGroupCounteName, String foodGroupCounteNum, String foodGroupCounteGroupsNo, String foodGroupCounteBjNo) {
        this.id = id;
        this.foodGroupCounteNo = foodGroupCounteNo;
        this.foodGroupCounteName = foodGroupCounteName;
        this.foodGroupCounteNum = foodGroupCounteNum;
        this.foodGroupCounteGroupsNo = foodGroupCounteGroupsNo;
        this.foodGroupCounteBjNo = foodGroupCounteBjNo;
    }

    public FoodGroupCounte() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFoodGroupCounteNo() {
        return foodGroupCounteNo;
    }

    public void setFoodGroupCounteNo(String foodGroupCounteNo) {
        this.foodGroupCounteNo = foodGroupCounteNo;
    }

    public String getFoodGroupCounteName() {
        return foodGroupCounteName;
    }

    public void setFoodGroupCounteName(String foodGroupCounteName) {
        this.foodGroupCounteName = foodGroupCounteName;
    }

    public String getFoodGroupCounteNum() {
        return foodGroupCounteNum;
    }

    public void setFoodGroupCounteNum(String foodGroupCounteNum) {
        this.foodGroupCounteNum = foodGroupCounteNum;
    }

    public String getFoodGroupCounteGroupsNo() {
        return foodGroupCounteGroupsNo;
    }

    public void setFoodGroupCounteGroupsNo(String foodGroupCounteGroupsNo) {
        this.foodGroupCounteGroupsNo = foodGroupCounteGroupsNo;
    }

    public String getFoodGroupCounteBjNo() {
        return foodGroupCounteBjNo;
    }

    public void setFoodGroupCounteBjNo(String foodGroupCounteBjNo) {
        this.foodGroupCounteBjNo = foodGroupCounteBjNo;
    }

    /**
     * 是否选中（不入库）
     */
    @Transient
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only the in-memory flag. The value is never written to the table.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
