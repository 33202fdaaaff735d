/*
 * Persists login-related values in a private SharedPreferences file, committing each write
 * synchronously. The preferences handle is a static field that only the constructor assigns, so an
 * instance must be built with a Context before any static getter is used. Setters are instance
 * methods while getters are static, and each getter returns a fixed default when its key is
 * absent.
 */
package com.raldavel.padorder.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginConfig {

    public static SharedPreferences sp;
    public LoginConfig(Context context){
        // Every construction overwrites the shared static, so the Context passed last decides
        // which handle all getters use.
        sp = context.getSharedPreferences("YunPosLoginConfig", Context.MODE_PRIVATE);
    }
    public void setAuthorization(String Authorization){
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("Authorization", Authorization);
        // commit writes to disk before returning; its boolean result is ignored, so a failed write
        // goes unnoticed.
        ed.commit();
    }
    public static String getAuthorization(){
        return sp.getString("Authorization", "");
    }


    public void setAvailbleTime(String AvailbleTime){
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("AvailbleTime", AvailbleTime);
        ed.commit();
    }
    public static String getAvailbleTime(){
        // The value is kept as a String, and the default is the text "0", not a number; callers
        // must parse it.
        return sp.getString("AvailbleTime", "0");
    }


    public void setStartTime(long StartTime){
        SharedPreferences.Editor ed = sp.edit();
        // Stored under the key "NowTime", not "StartTime"; getStartTime must read the same key.
        ed.putLong("NowTime", StartTime);
        ed.commit();
    }
    public static long getStartTime(){
        return sp.getLong("NowTime", 0);
    }



    public void setReAuthorization(String reAuthorization){
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("ReAuthorization", reAuthorization);
        ed.commit();
    }
    public static String getReAuthorization(){
        return sp.getString("ReAuthorization", "");
    }



    public static String getGroupId() {
        return  sp.getString("groupId", "");
    }
    public void setGroupId(String groupId) {
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("groupId", groupId);
        ed.commit();
    }
    public static String getOrgId() {
        return sp.getString("orgId", "");
    }
    public void setOrgId(String orgId) {
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("orgId", orgId);
        ed.commit();
    }
    public static String getPw() {
        return  sp.getString("pw", "");
    }
    public void setPw(String pw) {
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("pw", pw);
        ed.commit();
    }

    public static String getLogin() {
        return  sp.getString("user", "");
    }
    public void setLogin(String user) {
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("user", user);
        ed.commit();
    }

}
