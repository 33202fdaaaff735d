/*
 * Stores one size option of a dish: its number, name, price and member price, the owning dish
 * number in foodSizeSpecsStorenum, and the text fields foodSizeSpecsMeaasge and
 * foodSizeSpecsRemaer. Every stored field except id is a String, including both prices, so callers
 * parse prices before doing arithmetic. The selected count is transient and starts at 0 for each
 * loaded row. Food copies share these objects, so a count set through one copy is seen by the
 * others. FoodSpecialtaste subclasses this type and adds no members.
 */
package com.raldavel.padorder.db.dbmodel;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 菜品规格，foodSizeSpecsStorenum 为菜品编号
 */
@Entity
public class FoodSizeSpecs {

    @Id(autoincrement = true)
    private Long id;
    private String foodSizeSpecsNum;
    private String foodSizeSpecsName;
    /**
     * The price is text. For example, "12.50" must go through Double.parseDouble before it can be
     * added to a total, and a null or blank value makes that call throw.
     */
    private String foodSizeSpecsMoney;
    private String foodSizeSpecsMemberMoney;
    /**
     * Holds the number of the dish this size option belongs to.
     */
    private String foodSizeSpecsStorenum;
    private String foodSizeSpecsMeaasge;
    private String foodSizeSpecsRemaer;

    /**
     * The argument order matches the stored column order. The selected count is not a parameter,
     * so it stays 0.
     */
    public FoodSizeSpecs(Long id, String foodSizeSpecsNum, String foodSizeSpecsName, String foodSizeSpecsMoney, String foodSizeSpecsMemberMoney, String foodSizeSpecsStorenum, String foodSizeSpecsMeaasge, String foodSizeSpecsRemaer) {
        this.id = id;
        this.foodSizeSpecsNum = foodSizeSpecsNum;
        this.foodSizeSpecsName = foodSizeSpecsName;
        this.foodSizeSpecsMoney = foodSizeSpecsMoney;
        this.foodSizeSpecsMemberMoney = foodSizeSpecsMemberMoney;
        this.foodSizeSpecsStorenum = foodSizeSpecsStorenum;
        this.foodSizeSpecsMeaasge = foodSizeSpecsMeaasge;
        this.foodSizeSpecsRemaer = foodSizeSpecsRemaer;
    }

    public FoodSizeSpecs() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFoodSizeSpecsNum() {
        return foodSizeSpecsNum;
    }

    public void setFoodSizeSpecsNum(String foodSizeSpecsNum) {
        this.foodSizeSpecsNum = foodSizeSpecsNum;
    }

    public String getFoodSizeSpecsName() {
        return foodSizeSpecsName;
    }

    public void setFoodSizeSpecsName(String foodSizeSpecsName) {
        this.foodSizeSpecsName = foodSizeSpecsName;
    }

    public String getFoodSizeSpecsMoney() {
        return foodSizeSpecsMoney;
    }

    public void setFoodSizeSpecsMoney(String foodSizeSpecsMoney) {
        this.foodSizeSpecsMoney = foodSizeSpecsMoney;
    }

    public String getFoodSizeSpecsMemberMoney() {
        return foodSizeSpecsMemberMoney;
    }

    public void setFoodSizeSpecsMemberMoney(String foodSizeSpecsMemberMoney) {
        this.foodSizeSpecsMemberMoney = foodSizeSpecsMemberMoney;
    }

    public String getFoodSizeSpecsStorenum() {
        return foodSizeSpecsStorenum;
    }

    public void setFoodSizeSpecsStorenum(String foodSizeSpecsStorenum) {
        this.foodSizeSpecsStorenum = foodSizeSpecsStorenum;
    }

    public String getFoodSizeSpecsMeaasge() {
        return foodSizeSpecsMeaasge;
    }

    public void setFoodSizeSpecsMeaasge(String foodSizeSpecsMeaasge) {
        this.foodSizeSpecsMeaasge = foodSizeSpecsMeaasge;
    }

    public String getFoodSizeSpecsRemaer() {
        return foodSizeSpecsRemaer;
    }

    public void setFoodSizeSpecsRemaer(String foodSizeSpecsRemaer) {
        this.foodSizeSpecsRemaer = foodSizeSpecsRemaer;
    }

    /**
     * 选中的数量（不入库）
     */
    @Transient
    private int foodSizeSpecsSelectNum;

    public int getFoodSizeSpecsSelectNum() {
        return foodSizeSpecsSelectNum;
    }

    /**
     * Kept only in memory, and no range check is applied here, so any int is accepted.
     */
    public void setFoodSizeSpecsSelectNum(int foodSizeSpecsSelectNum) {
        this.foodSizeSpecsSelectNum = foodSizeSpecsSelectNum;
    }
}
