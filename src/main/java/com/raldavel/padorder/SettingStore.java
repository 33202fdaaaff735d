/*
 * Keeps the machine number and registration code in static fields that are mirrored to
 * SharedPreferences under "diveNo" and "registerCode". Each getter re-reads the stored value and
 * uses the cached field as the default, so it returns the empty initial value until a setter has
 * saved one. Each setter updates the field before writing it.
 */
package com.raldavel.padorder;

import android.content.Context;

import com.raldavel.padorder.utils.SharedPreferencesUtils;

public class SettingStore {
    private static String diveNo = "";//机台号
    private static String registerCode = "";//注册码

    public static String getDiveNo(Context context) {
        diveNo=(String) SharedPreferencesUtils.getParam(context,"diveNo",diveNo);
        return diveNo;
    }

    public static void setDiveNo(Context context,String diveNo) {
        SettingStore.diveNo = diveNo;
        SharedPreferencesUtils.setParam(context,"diveNo",SettingStore.diveNo);
    }

    public static String getRegisterCode(Context context) {
        registerCode=(String) SharedPreferencesUtils.getParam(context,"registerCode",registerCode);
        return registerCode;
    }

    public static void setRegisterCode(Context context,String registerCode) {
        SettingStore.registerCode = registerCode;
        SharedPreferencesUtils.setParam(context,"registerCode",SettingStore.registerCode);
    }
}
