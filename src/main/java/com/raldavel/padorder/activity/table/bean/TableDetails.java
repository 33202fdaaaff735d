/*
 * Holds one row of a table's bill as strings, together with the display state TableDetailAdapter
 * reads. type picks the row layout, position picks which set-meal item a content row shows, and
 * select drives the highlight. Cloneable allows copying a row, but the copy shares its content
 * list.
 */
package com.raldavel.padorder.activity.table.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌单明细的一行
 */
public class TableDetails implements Cloneable {
    private String tableDetailsId;        //明细id
    private String tableDetailsNo;        //菜品编号
    private String tableDetailsName;      //菜名
    private String tableDetailsUnit;      //单位
    private String tableDetailsPrice;     //单价
    /**
     * Counts and amounts stay text and are displayed by plain concatenation: num "2" with unit
     * "pcs" shows as "2pcs".
     */
    private String tableDetailsNum;       //数量
    private String tableDetailsReturnNumber;  //已退数量
    private String tableDetailsMoney;     //金额
    /**
     * Starts as an empty list, so the getter returns null only if a caller has set null.
     */
    private List<TableDetailsContent> tableDetailsContentList = new ArrayList<>();  //套餐明细
    private int type;  //FoodGroup.VIEW_TYPE_HEAD 菜品行，VIEW_TYPE_CONTENT 套餐明细行
    private int position;  //套餐明细行在 tableDetailsContentList 中的位置
    private boolean select;  //是否选中

    public String getTableDetailsId() {
        return tableDetailsId;
    }

    public void setTableDetailsId(String tableDetailsId) {
        this.tableDetailsId = tableDetailsId;
    }

    public String getTableDetailsNo() {
        return tableDetailsNo;
    }

    public void setTableDetailsNo(String tableDetailsNo) {
        this.tableDetailsNo = tableDetailsNo;
    }

    public String getTableDetailsName() {
        return tableDetailsName;
    }

    public void setTableDetailsName(String tableDetailsName) {
        this.tableDetailsName = tableDetailsName;
    }

    public String getTableDetailsUnit() {
        return tableDetailsUnit;
    }

    public void setTableDetailsUnit(String tableDetailsUnit) {
        this.tableDetailsUnit = tableDetailsUnit;
    }

    public String getTableDetailsPrice() {
        return tableDetailsPrice;
    }

    public void setTableDetailsPrice(String tableDetailsPrice) {
        this.tableDetailsPrice = tableDetailsPrice;
    }

    public String getTableDetailsNum() {
        return tableDetailsNum;
    }

    public void setTableDetailsNum(String tableDetailsNum) {
        this.tableDetailsNum = tableDetailsNum;
    }

    public String getTableDetailsReturnNumber() {
        return tableDetailsReturnNumber;
    }

    public void setTableDetailsReturnNumber(String tableDetailsReturnNumber) {
        this.tableDetailsReturnNumber = tableDetailsReturnNumber;
    }

    public String getTableDetailsMoney() {
        return tableDetailsMoney;
    }

    public void setTableDetailsMoney(String tableDetailsMoney) {
        this.tableDetailsMoney = tableDetailsMoney;
    }

    public List<TableDetailsContent> getTableDetailsContentList() {
        return tableDetailsContentList;
    }

    public void setTableDetailsContentList(List<TableDetailsContent> tableDetailsContentList) {
        this.tableDetailsContentList = tableDetailsContentList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Object.clone is shallow. The copy gets its own type, position and select values but shares
     * tableDetailsContentList with the original, so adding or removing items through either one
     * changes both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
