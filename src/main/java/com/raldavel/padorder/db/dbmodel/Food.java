/*
 * Holds one dish. The fields above the @Transient block are stored columns, and the fields below
 * hold the ordering screen's state, which greenDAO does not persist. setFood and clone both
 * produce copies that share every list and selected object with the source, except the
 * selected-remark list, which each copy gets as a new ArrayList. Because of that, remarks can be
 * picked per copy without touching the source. foodRemarkSelect and groupCounteList start as empty
 * lists, so callers can iterate them without null checks as long as no setter installs null.
 */
package com.raldavel.padorder.db.dbmodel;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品
 */
@Entity
public class Food implements Cloneable {

    /**
     * On insert, a null id is replaced by the row id the database assigns.
     */
    @Id(autoincrement = true)
    private Long id;
    private String foodNo;
    private String foodName;
    private String foodDept;
    private double foodPrice;
    private double foodMemberPrice;
    private String foodImage;
    private String foodUnit;
    private String foodJaneSpell;

    /**
     * The argument order matches the stored column order. Transient fields keep their initial
     * values, so a dish read from the database starts with foodNum 0 and empty remark and group
     * lists.
     */
    public Food(Long id, String foodNo, String foodName, String foodDept, double foodPrice, double foodMemberPrice, String foodImage, String foodUnit, String foodJaneSpell) {
        this.id = id;
        this.foodNo = foodNo;
        this.foodName = foodName;
        this.foodDept = foodDept;
        this.foodPrice = foodPrice;
        this.foodMemberPrice = foodMemberPrice;
        this.foodImage = foodImage;
        this.foodUnit = foodUnit;
        this.foodJaneSpell = foodJaneSpell;
    }

    public Food() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFoodNo() {
        return foodNo;
    }

    public void setFoodNo(String foodNo) {
        this.foodNo = foodNo;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getFoodDept() {
        return foodDept;
    }

    public void setFoodDept(String foodDept) {
        this.foodDept = foodDept;
    }

    public double getFoodPrice() {
        return foodPrice;
    }

    public void setFoodPrice(double foodPrice) {
        this.foodPrice = foodPrice;
    }

    public double getFoodMemberPrice() {
        return foodMemberPrice;
    }

    public void setFoodMemberPrice(double foodMemberPrice) {
        this.foodMemberPrice = foodMemberPrice;
    }

    public String getFoodImage() {
        return foodImage;
    }

    public void setFoodImage(String foodImage) {
        this.foodImage = foodImage;
    }

    public String getFoodUnit() {
        return foodUnit;
    }

    public void setFoodUnit(String foodUnit) {
        this.foodUnit = foodUnit;
    }

    public String getFoodJaneSpell() {
        return foodJaneSpell;
    }

    public void setFoodJaneSpell(String foodJaneSpell) {
        this.foodJaneSpell = foodJaneSpell;
    }

    /*
     * 点菜界面的状态，不入库
     */
    @Transient
    private double foodNum;                                            //点菜数量
    @Transient
    private String foodRemark;                                         //备注
    @Transient
    private List<FoodRemark> foodRemarkSelect = new ArrayList<>();     //选中的备注，不为null
    @Transient
    private FoodSizeSpecs foodSizeSpecs;                               //选中的规格
    @Transient
    private FoodOperandi foodOperandi;                                 //选中的做法
    @Transient
    private List<FoodSizeSpecs> mFoodSpecialtastes;                    //规格列表，没有规格时为null
    @Transient
    private List<FoodOperandi> foodOperandiList;                       //做法列表
    @Transient
    private List<FoodGroup> groupCounteList = new ArrayList<>();       //套餐分组，不为null
    @Transient
    private List<FoodGroupCounte> foodGroupCounteList;                 //选中的套餐小吃

    public double getFoodNum() {
        return foodNum;
    }

    public void setFoodNum(double foodNum) {
        this.foodNum = foodNum;
    }

    public String getFoodRemark() {
        return foodRemark;
    }

    public void setFoodRemark(String foodRemark) {
        this.foodRemark = foodRemark;
    }

    public List<FoodRemark> getFoodRemarkSelect() {
        return foodRemarkSelect;
    }

    /**
     * Pass a non-null list. setFood and clone copy this list with new ArrayList, which throws on
     * null.
     */
    public void setFoodRemarkSelect(List<FoodRemark> foodRemarkSelect) {
        this.foodRemarkSelect = foodRemarkSelect;
    }

    public FoodSizeSpecs getFoodSizeSpecs() {
        return foodSizeSpecs;
    }

    public void setFoodSizeSpecs(FoodSizeSpecs foodSizeSpecs) {
        this.foodSizeSpecs = foodSizeSpecs;
    }

    public FoodOperandi getFoodOperandi() {
        return foodOperandi;
    }

    public void setFoodOperandi(FoodOperandi foodOperandi) {
        this.foodOperandi = foodOperandi;
    }

    public List<FoodSizeSpecs> getmFoodSpecialtastes() {
        return mFoodSpecialtastes;
    }

    public void setmFoodSpecialtastes(List<FoodSizeSpecs> mFoodSpecialtastes) {
        this.mFoodSpecialtastes = mFoodSpecialtastes;
    }

    public List<FoodOperandi> getFoodOperandiList() {
        return foodOperandiList;
    }

    public void setFoodOperandiList(List<FoodOperandi> foodOperandiList) {
        this.foodOperandiList = foodOperandiList;
    }

    public List<FoodGroup> getGroupCounteList() {
        return groupCounteList;
    }

    public void setGroupCounteList(List<FoodGroup> groupCounteList) {
        this.groupCounteList = groupCounteList;
    }

    public List<FoodGroupCounte> getFoodGroupCounteList() {
        return foodGroupCounteList;
    }

    public void setFoodGroupCounteList(List<FoodGroupCounte> foodGroupCounteList) {
        this.foodGroupCounteList = foodGroupCounteList;
    }

    /**
     * 复制另一个菜品的全部信息（选中的备注复制为新的列表）
     */
    public void setFood(Food food) {
        // Copies by reference except for the remark list. After this call, this dish and the
        // source share size specs, cooking methods and group lists, so setting select on a
        // FoodGroupCounte in a shared group list shows in both.
        this.id = food.id;
        this.foodNo = food.foodNo;
        this.foodName = food.foodName;
        this.foodDept = food.foodDept;
        this.foodPrice = food.foodPrice;
        this.foodMemberPrice = food.foodMemberPrice;
        this.foodImage = food.foodImage;
        this.foodUnit = food.foodUnit;
        this.foodJaneSpell = food.foodJaneSpell;
        // The ordered quantity and remark text transfer too, so the copy starts with the source's
        // current order state, not from zero.
        this.foodNum = food.foodNum;
        this.foodRemark = food.foodRemark;
        // Requires food.foodRemarkSelect to be non-null. The new list holds the same FoodRemark
        // objects, but adding or removing entries affects only this dish.
        this.foodRemarkSelect = new ArrayList<>(food.foodRemarkSelect);
        this.foodSizeSpecs = food.foodSizeSpecs;
        this.foodOperandi = food.foodOperandi;
        this.mFoodSpecialtastes = food.mFoodSpecialtastes;
        this.foodOperandiList = food.foodOperandiList;
        this.groupCounteList = food.groupCounteList;
        this.foodGroupCounteList = food.foodGroupCounteList;
    }

    /**
     * 浅复制；选中的备注复制为新的列表
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies primitives by value and shares every reference, so only the remark
        // list needs replacing afterwards. For example, adding a remark to the clone leaves the
        // original's list at its old size, while changing a selected FoodSizeSpecs count affects
        // both.
        Food food = (Food) super.clone();
        food.foodRemarkSelect = new ArrayList<>(foodRemarkSelect);
        return food;
    }
}
