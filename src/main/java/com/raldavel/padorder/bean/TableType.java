/*
 * Holds one table area's name and whether that area is currently selected; the boolean getter uses
 * the get prefix rather than is, so callers must use getTableTypeIsSelect.
 */
package com.raldavel.padorder.bean;

/**
 * 桌台区域
 */
public class TableType {
    private String tableTypeName;
    private boolean tableTypeIsSelect;

    public String getTableTypeName() {
        return tableTypeName;
    }

    public void setTableTypeName(String tableTypeName) {
        this.tableTypeName = tableTypeName;
    }

    public boolean getTableTypeIsSelect() {
        return tableTypeIsSelect;
    }

    public void setTableTypeIsSelect(boolean tableTypeIsSelect) {
        this.tableTypeIsSelect = tableTypeIsSelect;
    }
}
