/*
 * greenDAO entity for a waiter, storing a number and a name; DaoSession registers it with
 * WaiterDao.
 */
package com.raldavel.padorder.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 服务员
 */
@Entity
public class Waiter {

    /**
     * The id is a nullable Long, so a Waiter not yet inserted has a null id, and autoincrement
     * assigns one on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String witerNo;
    private String witerName;

    /**
     * Takes its arguments in the order id, number, name.
     */
    public Waiter(Long id, String witerNo, String witerName) {
        this.id = id;
        this.witerNo = witerNo;
        this.witerName = witerName;
    }

    public Waiter() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWiterNo() {
        return witerNo;
    }

    public void setWiterNo(String witerNo) {
        this.witerNo = witerNo;
    }

    public String getWiterName() {
        return witerName;
    }

    public void setWiterName(String witerName) {
        this.witerName = witerName;
    }
}
