/*
 * Describes one row of a combo-group list that is never stored in the database. type picks between
 * a group header and an item row, position points to the item within the group, and the group's
 * name, selection limit and items travel with every row. clone is shallow, so clones share
 * groupCounteList and its FoodGroupCounte objects, including their select flags.
 */
package com.raldavel.padorder.db.dbmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐分组的显示行：分组标题（VIEW_TYPE_HEAD）或分组里第 position 个小吃（VIEW_TYPE_CONTENT）
 */
public class FoodGroup implements Cloneable {
    public static final int VIEW_TYPE_HEAD = 0;
    public static final int VIEW_TYPE_CONTENT = 1;

    /**
     * Holds VIEW_TYPE_HEAD or VIEW_TYPE_CONTENT. No other value is checked or rejected here.
     */
    private int type;
    private int position;
    private String name;                                                //分组名称
    private int maxSelQuantity;                                         //最大可选数
    private List<FoodGroupCounte> groupCounteList = new ArrayList<>();  //分组里的小吃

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMaxSelQuantity() {
        return maxSelQuantity;
    }

    public void setMaxSelQuantity(int maxSelQuantity) {
        this.maxSelQuantity = maxSelQuantity;
    }

    public List<FoodGroupCounte> getGroupCounteList() {
        return groupCounteList;
    }

    public void setGroupCounteList(List<FoodGroupCounte> groupCounteList) {
        this.groupCounteList = groupCounteList;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the groupCounteList reference, not the list itself.
        return super.clone();
    }
}
