/*
 * Serializable record for one dining table, holding its number, name, area, state code, guest
 * count, opening time, remark and a flag for whether its reservation card is open. Every value
 * except that flag is a String.
 */
package com.raldavel.padorder.bean;

import java.io.Serializable;

/**
 * 桌台
 */
public class Table implements Serializable {
    private String tableNo;      //台号
    /**
     * Starts as an empty string rather than null, so a table with no name set still gives a
     * printable value; tablePersons does the same.
     */
    private String tableName = "";    //台名
    private String tableType;    //区域
    /**
     * The state is a numeric code kept as a String, so it has to be compared with equals, for
     * example "1" for an opened table.
     */
    private String tableState;   //状态：0空台 1开台 2已预约 4待清台 5结账中
    private String tablePersons = ""; //人数
    private String tableTime;    //开台时间
    private String tableRember;  //备注
    /**
     * View state rather than table data; it is false until set and travels with the object when it
     * is serialized.
     */
    private boolean open;        //预约卡片是否翻开

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public String getTableState() {
        return tableState;
    }

    public void setTableState(String tableState) {
        this.tableState = tableState;
    }

    public String getTablePersons() {
        return tablePersons;
    }

    public void setTablePersons(String tablePersons) {
        this.tablePersons = tablePersons;
    }

    public String getTableTime() {
        return tableTime;
    }

    public void setTableTime(String tableTime) {
        this.tableTime = tableTime;
    }

    public String getTableRember() {
        return tableRember;
    }

    public void setTableRember(String tableRember) {
        this.tableRember = tableRember;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
