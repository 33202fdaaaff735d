/*
 * Plain data holder for one item inside a set-meal bill row. TableDetailAdapter reads the name,
 * price, number with unit, returned number and money from it. All eight values are strings, kept
 * as set and shown without any formatting.
 */
package com.raldavel.padorder.activity.table.bean;

/**
 * 套餐菜品的明细
 */
public class TableDetailsContent {
    private String tableDetailsContentid;
    private String tableDetailsContentProductNo;
    private String tableDetailsContentProductName;
    private String tableDetailsContentUnit;
    /**
     * Price and money are displayed after a currency sign exactly as stored, with no rounding
     * applied.
     */
    private String tableDetailsContentPrice;
    /**
     * Number and unit are concatenated for display, so "2" and "pcs" show as "2pcs".
     */
    private String tableDetailsContentNumber;
    /**
     * Shown in its own column beside the ordered number; no arithmetic is done on it in this code.
     */
    private String tableDetailsContentreturnNumber;
    private String tableDetailsContentMoney;

    public String getTableDetailsContentid() {
        return tableDetailsContentid;
    }

    public void setTableDetailsContentid(String tableDetailsContentid) {
        this.tableDetailsContentid = tableDetailsContentid;
    }

    public String getTableDetailsContentProductNo() {
        return tableDetailsContentProductNo;
    }

    public void setTableDetailsContentProductNo(String tableDetailsContentProductNo) {
        this.tableDetailsContentProductNo = tableDetailsContentProductNo;
    }

    public String getTableDetailsContentProductName() {
        return tableDetailsContentProductName;
    }

    public void setTableDetailsContentProductName(String tableDetailsContentProductName) {
        this.tableDetailsContentProductName = tableDetailsContentProductName;
    }

    public String getTableDetailsContentUnit() {
        return tableDetailsContentUnit;
    }

    public void setTableDetailsContentUnit(String tableDetailsContentUnit) {
        this.tableDetailsContentUnit = tableDetailsContentUnit;
    }

    public String getTableDetailsContentPrice() {
        return tableDetailsContentPrice;
    }

    public void setTableDetailsContentPrice(String tableDetailsContentPrice) {
        this.tableDetailsContentPrice = tableDetailsContentPrice;
    }

    public String getTableDetailsContentNumber() {
        return tableDetailsContentNumber;
    }

    public void setTableDetailsContentNumber(String tableDetailsContentNumber) {
        this.tableDetailsContentNumber = tableDetailsContentNumber;
    }

    public String getTableDetailsContentreturnNumber() {
        return tableDetailsContentreturnNumber;
    }

    public void setTableDetailsContentreturnNumber(String tableDetailsContentreturnNumber) {
        this.tableDetailsContentreturnNumber = tableDetailsContentreturnNumber;
    }

    public String getTableDetailsContentMoney() {
        return tableDetailsContentMoney;
    }

    public void setTableDetailsContentMoney(String tableDetailsContentMoney) {
        this.tableDetailsContentMoney = tableDetailsContentMoney;
    }
}
