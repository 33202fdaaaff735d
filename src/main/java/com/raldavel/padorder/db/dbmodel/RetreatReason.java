/*
 * Stores one reason that can be chosen when a dish is sent back. The number and display name are
 * persisted, while select marks whether the reason is chosen on the current screen and is never
 * stored. Each reason loaded from the database therefore starts unselected. GreenDaoUtils opens
 * its session without an identity scope, so each query returns fresh objects and selections do not
 * carry over between loads.
 */
package com.raldavel.padorder.db.dbmodel;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 退菜原因
 */
@Entity
public class RetreatReason {

    /**
     * On insert, a null id becomes the row id SQLite assigns.
     */
    @Id(autoincrement = true)
    private Long id;
    private String retreatReasonNo;
    private String retreatReasonName;

    public RetreatReason(Long id, String retreatReasonNo, String retreatReasonName) {
        this.id = id;
        this.retreatReasonNo = retreatReasonNo;
        this.retreatReasonName = retreatReasonName;
    }

    public RetreatReason() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRetreatReasonNo() {
        return retreatReasonNo;
    }

    public void setRetreatReasonNo(String retreatReasonNo) {
        this.retreatReasonNo = retreatReasonNo;
    }

    public String getRetreatReasonName() {
        return retreatReasonName;
    }

    public void setRetreatReasonName(String retreatReasonName) {
        this.retreatReasonName = retreatReasonName;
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
     * Changes only the in-memory flag. Nothing about the selection reaches the table.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
