/*
 * Loads menu data for the order screen from the local greenDAO database and turns a submitted cart
 * into a line-oriented order message. Each read method runs a full-table query through a session
 * obtained from GreenDaoUtils with the activity. Two of them group rows into maps keyed by a
 * string field, and the map and food-list fields are cleared and refilled on every call, so a
 * returned collection changes on the next call. submitOrder builds one line per dish, per set meal
 * and per set-meal component in an instance list, prefixes a header, and returns the text joined
 * with CRLF.
 */
package com.raldavel.padorder.activity.order.model;

import android.util.Log;

import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.activity.order.bean.SubmitOrderBean;
import com.raldavel.padorder.db.FoodDao;
import com.raldavel.padorder.db.FoodDeptDao;
import com.raldavel.padorder.db.FoodGroupCounteDao;
import com.raldavel.padorder.db.FoodGroupsDao;
import com.raldavel.padorder.db.FoodOperandiDao;
import com.raldavel.padorder.db.FoodSizeSpecsDao;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbmodel.FoodDept;
import com.raldavel.padorder.db.dbmodel.FoodGroupCounte;
import com.raldavel.padorder.db.dbmodel.FoodGroups;
import com.raldavel.padorder.db.dbmodel.FoodOperandi;
import com.raldavel.padorder.db.dbmodel.FoodSizeSpecs;
import com.raldavel.padorder.db.dbutils.GreenDaoUtils;
import com.raldavel.padorder.utils.DateUtil;
import com.raldavel.padorder.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜品model类
 */

public class OrderModel implements IOrder {
    /**
     * Reused by every getSpecialtaste call: it is cleared and refilled, and the same object is
     * returned each time.
     */
    private Map<String,List<FoodSizeSpecs>> mSpecialtasteMap =new HashMap<String, List<FoodSizeSpecs>>();//规格
    private Map<String,List<FoodOperandi>> foodOperandiMap =new HashMap<String, List<FoodOperandi>>();//做法信息存储

    private List<Food> mFoodList = new ArrayList<Food>();//菜品消息存储
    OrderActivity mOrderActivity;

    /**
     * The department DAO is fetched once here; the other DAOs are fetched again from the session
     * on each call.
     */
    public OrderModel(OrderActivity activity){
        mOrderActivity = activity;
        foodDeptDao = GreenDaoUtils.getInstance().getSession(mOrderActivity).getFoodDeptDao();
    }

    @Override
    public Map<String,  List<FoodSizeSpecs>> getSpecialtaste() {
        mSpecialtasteMap.clear();
        //规格信息
        FoodSizeSpecsDao foodSizeSpecsDao = GreenDaoUtils.getInstance().getSession(mOrderActivity).getFoodSizeSpecsDao();
        List<FoodSizeSpecs> foodRoots = foodSizeSpecsDao.queryBuilder().build().list();
        FoodSizeSpecs foodSpecialtaste;
        List<FoodSizeSpecs> specialtasteList;
        // Groups copies of the rows by store number, keeping query order within a group. For
        // example, rows with store numbers A, B, A give A to [copy 1, copy 3] and B to [copy 2].
        // HashMap accepts a null key, so rows with no store number gather under null.
        for(FoodSizeSpecs foodSizeSpecs : foodRoots){
            // Only seven fields are copied into the new object, so other fields of the row do not
            // reach the map.
            foodSpecialtaste = new FoodSizeSpecs();
            specialtasteList = new ArrayList<FoodSizeSpecs>();
            foodSpecialtaste.setFoodSizeSpecsMeaasge(foodSizeSpecs.getFoodSizeSpecsMeaasge());
            foodSpecialtaste.setFoodSizeSpecsName(foodSizeSpecs.getFoodSizeSpecsName());
            foodSpecialtaste.setFoodSizeSpecsNum(foodSizeSpecs.getFoodSizeSpecsNum());
            foodSpecialtaste.setFoodSizeSpecsMoney(foodSizeSpecs.getFoodSizeSpecsMoney());
            foodSpecialtaste.setFoodSizeSpecsRemaer(foodSizeSpecs.getFoodSizeSpecsRemaer());
            foodSpecialtaste.setFoodSizeSpecsMemberMoney(foodSizeSpecs.getFoodSizeSpecsMemberMoney());
            foodSpecialtaste.setFoodSizeSpecsStorenum(foodSizeSpecs.getFoodSizeSpecsStorenum());
            // When the key exists, the freshly allocated list is replaced by the stored one, and
            // putting it back leaves the map unchanged; otherwise the new list starts the group.
            if(mSpecialtasteMap.get(foodSizeSpecs.getFoodSizeSpecsStorenum()) != null){
                specialtasteList = mSpecialtasteMap.get(foodSizeSpecs.getFoodSizeSpecsStorenum());
                specialtasteList.add(foodSpecialtaste);
                mSpecialtasteMap.put(foodSizeSpecs.getFoodSizeSpecsStorenum(),specialtasteList);
            }else{
                specialtasteList.add(foodSpecialtaste);
                mSpecialtasteMap.put(foodSizeSpecs.getFoodSizeSpecsStorenum(),specialtasteList);
            }
        }
        return  mSpecialtasteMap;
    }
    //获取做法信息
    public Map<String,	 List<FoodOperandi>> getFoodOperandi(){
        foodOperandiMap.clear();
        FoodOperandiDao foodOperandiDao = GreenDaoUtils.getInstance().getSession(mOrderActivity).getFoodOperandiDao();
        List<FoodOperandi> foodRoots = foodOperandiDao.queryBuilder().build().list();
        List<FoodOperandi> foodOperandiList;
        for(FoodOperandi foodOperandi : foodRoots){
            foodOperandiList = new ArrayList<FoodOperandi>();
            if(foodOperandiMap.get(foodOperandi.getFoodProductNo()) != null){
                foodOperandiList = foodOperandiMap.get(foodOperandi.getFoodProductNo());
                foodOperandiList.add(foodOperandi);
                foodOperandiMap.put(foodOperandi.getFoodProductNo(),foodOperandiList);
            }else{
                foodOperandiList.add(foodOperandi);
                foodOperandiMap.put(foodOperandi.getFoodProductNo(),foodOperandiList);
            }
        }
        return  foodOperandiMap;
    }

    @Override
    public List<Food> getListFood() {
        // The same list instance is cleared and refilled, so a caller still holding the previous
        // result sees it replaced.
        mFoodList.clear();
        FoodDao foodDao = GreenDaoUtils.getInstance().getSession(mOrderActivity).getFoodDao();
        List<Food> foodRoots = foodDao.queryBuilder().build().list();
        for (Food food:foodRoots){
            mFoodList.add(food);
        }
        return mFoodList;
    }

    FoodDeptDao foodDeptDao;
    @Override
    public List<FoodDept> getListFoodDept() {
        // Unlike the other reads, this uses the DAO stored by the constructor.
        List<FoodDept> foodDepts = foodDeptDao.queryBuilder().build().list();
        return foodDepts;
    }


    @Override
    public List<FoodGroups> getListFoodGroup() {
        FoodGroupsDao foodGroupsDao = GreenDaoUtils.getInstance().getSession(mOrderActivity).getFoodGroupsDao();
        List<FoodGroups> foodGroups = foodGroupsDao.queryBuilder().build().list();
        return foodGroups;
    }

    @Override
    public List<FoodGroupCounte> getListFoodGroupContent() {
        FoodGroupCounteDao foodGroupCounteDao = GreenDaoUtils.getInstance().getSession(mOrderActivity).getFoodGroupCounteDao();
        List<FoodGroupCounte> foodGroupCounteList = foodGroupCounteDao.queryBuilder().build().list();
        return foodGroupCounteList;
    }

    private String sendstrHead = "";
    private String sendstr = "";
    /**
     * Static, so ids keep increasing across every OrderModel instance in the process.
     */
    private static long lastFoodId;
    private String sendstrFoodMessage = "";
    /**
     * Collects the item lines of the order being built; it is emptied only at the end of
     * submitOrder, after the text is assembled.
     */
    private ArrayList info = new ArrayList();
    @Override
    public String submitOrder(SubmitOrderBean submitOrderBean) {
        List<Food> mFoodCarList =  submitOrderBean.getListCar();//所有菜品
        // A food with a non-empty component list is sent as a set meal, with one line for the meal
        // followed by one line per component; any other food becomes a single line.
        for (int i = 0 ;i<mFoodCarList.size();i++){
            //判断是否为套餐
            if(mFoodCarList.get(i).getFoodGroupCounteList() != null && mFoodCarList.get(i).getFoodGroupCounteList().size() > 0){
                String foodno = StringUtils.StringFormat(5, mFoodCarList.get(i).getFoodNo());
                String foodSpecialtaste;
                String foodcount;
                // Without a size spec the count comes from getFoodNum; with one, the selected spec
                // count is used instead.
                if (mFoodCarList.get(i).getFoodSizeSpecs() == null) {
                    foodSpecialtaste = "";
                    foodcount = StringUtils.initString(""+mFoodCarList.get(i).getFoodNum(), 8);
                } else {
                    foodSpecialtaste = mFoodCarList.get(i).getFoodSizeSpecs().getFoodSizeSpecsName() + " ";
                    foodcount = StringUtils.initString(mFoodCarList.get(i).getFoodSizeSpecs().getFoodSizeSpecsSelectNum() + "", 8);
                }
                String foodkwnum = "";
                // For the meal line the free remark comes first with a trailing space (a single
                // space if it is null), then every selected remark name is appended with no
                // separators.
                if(mFoodCarList.get(i).getFoodRemark() == null){
                    foodkwnum = " ";
                }else{
                    foodkwnum = mFoodCarList.get(i).getFoodRemark()+" ";
                }
                for(int j = 0; j < mFoodCarList.get(i).getFoodRemarkSelect().size();j++){
                    foodkwnum = foodkwnum + mFoodCarList.get(i).getFoodRemarkSelect().get(j).getFoodRemarkName();
                }
                // The current time in milliseconds becomes the set meal's id, moved on past the last
                // id given so that set meals in the same millisecond differ. Every component line
                // below repeats it.
                long foodId = lastFoodId = Math.max(new Date().getTime(), lastFoodId + 1);
                String foodIdStr = StringUtils.initString(foodId+"", 20);
                String kw = StringUtils.initString(foodkwnum, 60);
                foodSpecialtaste = StringUtils.initString(foodSpecialtaste, 20);
                // The meal line is food number, count, remark field, id and state, separated by
                // single spaces.
                info.add(foodno + " " + foodcount + " " + kw + " " + foodIdStr + " "+submitOrderBean.getState()+"");

                List<FoodGroupCounte> foodGroupCounteList = mFoodCarList.get(i).getFoodGroupCounteList();
                for(int i1 =0; i1<foodGroupCounteList.size();i1++){
                    foodno = StringUtils.initString(foodGroupCounteList.get(i1).getFoodGroupCounteNo(),5);
                    foodSpecialtaste = "";
                    // Component quantity is the component's per-meal number times the meal count,
                    // both parsed as doubles. A number of "2" with a count that parses as 3 gives
                    // 6.0, written as the text "6.0" before formatting; a non-numeric value throws
                    // NumberFormatException.
                    String foodGroupCounteNum = StringUtils.initString(Double.parseDouble(foodGroupCounteList.get(i1).getFoodGroupCounteNum())*Double.parseDouble(foodcount)+"",8);
                    foodkwnum = "";
                    if(mFoodCarList.get(i).getFoodRemark() == null){
                        foodkwnum = "";
                    }else{
                        foodkwnum = mFoodCarList.get(i).getFoodRemark()+" ";
                    }
                    foodSpecialtaste = StringUtils.initString(foodSpecialtaste, 20);
                    // Component lines reuse the meal's remark field and id, and end with the state
                    // followed by six spaces.
                    info.add(foodno + " " + foodGroupCounteNum + " " + kw + " " + foodIdStr + " "+submitOrderBean.getState()+"      ");
                }
            }else{
                //菜品
                String foodno = StringUtils.initString(mFoodCarList.get(i).getFoodNo(), 5);
                String foodkwnumStr = "";
                String foodSpecialtaste = "";
                String foodOperandi = "";
                String foodcount;
                if (mFoodCarList.get(i).getFoodSizeSpecs() == null) {
                    foodSpecialtaste = "";
                    foodcount = StringUtils.initString(""+mFoodCarList.get(i).getFoodNum(), 8);
                } else {
                    // Method and spec numbers are read only when a size spec is present; without
                    // one, both stay empty.
                    if(StringUtils.isObjectNotEmpty(mFoodCarList.get(i).getFoodOperandi().getFoodOperandiNo())){
                        foodOperandi = mFoodCarList.get(i).getFoodOperandi().getFoodOperandiNo();
                    }
                    if(StringUtils.isObjectNotEmpty(mFoodCarList.get(i).getFoodSizeSpecs().getFoodSizeSpecsNum())){
                        foodSpecialtaste = mFoodCarList.get(i).getFoodSizeSpecs().getFoodSizeSpecsNum();
                    }
                    foodcount = StringUtils.initString(mFoodCarList.get(i).getFoodSizeSpecs().getFoodSizeSpecsSelectNum() + "", 8);
                }

                // Here the selected remark names come first and the free remark follows with no
                // space; the result is trimmed before formatting.
                for(int j = 0; j < mFoodCarList.get(i).getFoodRemarkSelect().size();j++){
                    foodkwnumStr = foodkwnumStr + mFoodCarList.get(i).getFoodRemarkSelect().get(j).getFoodRemarkName();
                }
                if(mFoodCarList.get(i).getFoodRemark() == null){
                    foodkwnumStr = foodkwnumStr+"";
                }else{
                    foodkwnumStr = foodkwnumStr + mFoodCarList.get(i).getFoodRemark();
                }
                foodSpecialtaste = StringUtils.initString(foodSpecialtaste, 3);
                foodOperandi = StringUtils.initString(foodOperandi, 3);
                // A plain dish carries no id, so its id field is formatted from an empty string.
                String foodIdStr = StringUtils.initString("", 20);
                String kw = StringUtils.initString(foodkwnumStr.trim(), 60);
                // State, spec number and method number are joined with no separator at the end of
                // the line.
                info.add(foodno + " " + foodcount + " " + kw + " " + foodIdStr + " "+submitOrderBean.getState()+""+foodSpecialtaste+""+foodOperandi);
            }
        }
        String orderRemarks = "";
        if(StringUtils.isObjectEmpty(submitOrderBean.getOrderRemark())){
            orderRemarks = StringUtils.initString(submitOrderBean.getOrderRemark(), 20);
        }else{
            orderRemarks = StringUtils.initString(submitOrderBean.getOrderRemark(), 20);
        }

        //桌台
        sendstrHead = "PBDC "+ submitOrderBean.getMachine()+"\r\n"+submitOrderBean.getTable().getTableNo()+ submitOrderBean.getPayState()+orderRemarks+" "+ DateUtil.getDateTimeFormat(new Date())+"\r\n";
        sendstrFoodMessage="";
        // For example, a set meal with two components plus one plain dish adds four lines here,
        // after the two header lines.
        for (int i = 0;i<info.size();i++){
            sendstrFoodMessage = sendstrFoodMessage+info.get(i).toString()+"\r\n";
        }
        sendstr = sendstrHead+sendstrFoodMessage;
        // Clearing after the text is built keeps this order's lines out of the next call.
        info.clear();
        // The full message, remarks included, is written to the log.
        Log.i("message",""+sendstr);
        return sendstr;
    }


}
