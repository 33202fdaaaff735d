/*
 * Carries everything needed to build one order message: the cart's foods, an order remark, a state
 * text, the terminal id, the table and the pay state. These are filled through setters and read by
 * OrderModel.submitOrder.
 */
package com.raldavel.padorder.activity.order.bean;

import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.db.dbmodel.Food;

import java.util.List;

/**
 * @Description : 提交订单信息
 */
public class SubmitOrderBean {
    /**
     * Must be non-null when submitted, and each Food also needs a non-null selected-remark list,
     * since submitOrder iterates both.
     */
    List<Food> listCar; //购物车列表
    String orderRemark;//备注

    public List<Food> getListCar() {
        return listCar;
    }

    public void setListCar(List<Food> listCar) {
        this.listCar = listCar;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    String state;//服务员（取餐入账），司台（自用）
    String Machine;      //终端编号
    /**
     * Must be set before submitting; only its table number is written, into the message header.
     */
    Table table;    //桌台信息
    public String getState() {
        return state;
    }
    String sendMessage;//需要发送的数据

    public void setState(String state) {
        this.state = state;
    }

    public String getMachine() {
        return Machine;
    }

    public void setMachine(String machine) {
        Machine = machine;
    }

    public Table getTable() {
        return table;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    public String getSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(String sendMessage) {
        this.sendMessage = sendMessage;
    }
    /**
     * When no pay state is set, this default of one space is written directly after the table
     * number in the header.
     */
    String payState = " "; //收款状态

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }
}
