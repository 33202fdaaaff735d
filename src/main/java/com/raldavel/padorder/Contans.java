/*
 * Shared constants: ordering-mode and payment labels, payment-method codes, a merchant remark, a
 * registration flag, and the heads that prefix socket requests.
 */
package com.raldavel.padorder;

public class Contans {
    public static String STR_WAITER = "服务员";
    public static String STR_GUEST="顾客";

    public static String BEFOR_PAY="先付款";
    public static String AFTER_PAY="后付款";

    //支付方式
    public static String LOCAL_MONEY = "LOCAL_MONEY";
    public static String LOCAL_WECHAT = "LOCAL_WECHAT";
    public static String LOCAL_ALIPAY = "LOCAL_ALIPAY";
    public static String LOCAL_MEMBER = "LOCAL_MEMBER";

    /**
     * 商家备注信息
     */
    public static String shopRemark="";

    //是否注册成功
    public static  boolean isRegist=false;


//socket 发送命令头

    public static String DL="DL   ";  //登陆


    public static String ZZXX="ZZXX";   //桌子信息
    public static String XGTT="XGTT";   //修改套桌
    /**
     * Padded to five characters with trailing spaces, as DL is; localLogin appends the machine
     * number straight after DL.
     */
    public static String KT="KT   ";   //开台
}
