/*
 * Downloads the base catalogue from the order server and replaces the local greenDAO tables with
 * it. onCreate installs a Handler and immediately sends the XZSJ request through SocketHelper. The
 * reply arrives in the Handler, which drops the first 12 characters and passes the rest to
 * saveData. saveData expects a JSON object holding eight arrays. It fills in name initials for
 * foods, rewrites all eight tables in one transaction, sets the isDownloadData flag and shows the
 * per-table counts. Connection failures are reported in the status text instead.
 */
package com.raldavel.padorder.activity.downloaddate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.MyBaseAvtivity;
import com.raldavel.padorder.bean.Waiter;
import com.raldavel.padorder.db.DaoSession;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbmodel.FoodDept;
import com.raldavel.padorder.db.dbmodel.FoodGroupCounte;
import com.raldavel.padorder.db.dbmodel.FoodGroups;
import com.raldavel.padorder.db.dbmodel.FoodOperandi;
import com.raldavel.padorder.db.dbmodel.FoodSizeSpecs;
import com.raldavel.padorder.db.dbmodel.RetreatReason;
import com.raldavel.padorder.db.dbutils.GreenDaoUtils;
import com.raldavel.padorder.socket.SocketHelper;
import com.raldavel.padorder.utils.PinyinUtil;
import com.raldavel.padorder.utils.SharedPreferencesUtils;
import com.raldavel.padorder.utils.ToastUtils;
import com.raldavel.padorder.view.WaitDialog;

import java.util.List;

/**
 * 从服务器下载菜品等基础数据，存入本地数据库
 */
public class DownloadDataActivity extends MyBaseAvtivity {
    private TextView mTvDownloadState;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_data);
        mTvDownloadState = (TextView) findViewById(R.id.tv_download_state);
        findViewById(R.id.ll_download_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Replaces the inherited wait dialog with one carrying the download message before it is
        // first shown.
        mWaitDialog = new WaitDialog(this, "正在下载数据...");
        // Created before downloadData runs so the reply has a target. A reply of 12 characters or
        // fewer is shown as no response.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mWaitDialog.dismiss();
                String str = (String) msg.obj;
                if (str.length() > 12) {
                    saveData(str.substring(12).trim());
                } else {
                    mTvDownloadState.setText("没有返回");
                }
            }
        };
        downloadData();
    }

    private void downloadData() {
        mTvDownloadState.setText("正在下载数据...");
        mWaitDialog.show();
        SocketHelper.getInstance().socket("XZSJ " + Machine, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                // Posted with runOnUiThread so the dialog and views are touched on the main
                // thread, whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWaitDialog.dismiss();
                        mTvDownloadState.setText("没有连接服务器，数据未下载");
                        ToastUtils.showToast(DownloadDataActivity.this, "没有连接服务器");
                    }
                });
            }
        });
    }

    private void saveData(String data) {
        // Any reply not starting with "{" is shown as an error text as received, and the local
        // tables and the flag are left unchanged.
        if (!data.startsWith("{")) {
            mTvDownloadState.setText("下载失败：" + data);
            return;
        }
        JSONObject json = JSON.parseObject(data);
        final List<Waiter> waiters = JSON.parseArray(json.getString("waiters"), Waiter.class);
        final List<FoodDept> depts = JSON.parseArray(json.getString("depts"), FoodDept.class);
        final List<Food> foods = JSON.parseArray(json.getString("foods"), Food.class);
        final List<FoodSizeSpecs> specs = JSON.parseArray(json.getString("specs"), FoodSizeSpecs.class);
        final List<FoodOperandi> operandis = JSON.parseArray(json.getString("operandis"), FoodOperandi.class);
        final List<FoodGroups> groups = JSON.parseArray(json.getString("groups"), FoodGroups.class);
        final List<FoodGroupCounte> groupItems = JSON.parseArray(json.getString("groupItems"), FoodGroupCounte.class);
        final List<RetreatReason> reasons = JSON.parseArray(json.getString("reasons"), RetreatReason.class);
        // Each food gets the first letters of its name from PinyinUtil before insertion, so the
        // stored rows carry them.
        for (Food food : foods) {
            food.setFoodJaneSpell(PinyinUtil.getFirstLetters(food.getFoodName()));
        }

        final DaoSession session = GreenDaoUtils.getInstance().getSession(this);
        // runInTx commits all eight delete-then-insert pairs together. If any step throws,
        // greenDAO rolls back and rethrows, so the old rows stay and the flag and success text
        // below are never reached.
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                session.getWaiterDao().deleteAll();
                session.getWaiterDao().insertInTx(waiters);
                session.getFoodDeptDao().deleteAll();
                session.getFoodDeptDao().insertInTx(depts);
                session.getFoodDao().deleteAll();
                session.getFoodDao().insertInTx(foods);
                session.getFoodSizeSpecsDao().deleteAll();
                session.getFoodSizeSpecsDao().insertInTx(specs);
                session.getFoodOperandiDao().deleteAll();
                session.getFoodOperandiDao().insertInTx(operandis);
                session.getFoodGroupsDao().deleteAll();
                session.getFoodGroupsDao().insertInTx(groups);
                session.getFoodGroupCounteDao().deleteAll();
                session.getFoodGroupCounteDao().insertInTx(groupItems);
                session.getRetreatReasonDao().deleteAll();
                session.getRetreatReasonDao().insertInTx(reasons);
            }
        });
        SharedPreferencesUtils.setParam(this, "isDownloadData", true);
        // Counts come from the parsed lists, so they match what was inserted in the transaction
        // above.
        mTvDownloadState.setText("下载成功\n服务员 " + waiters.size() + " 个，菜品分类 " + depts.size()
                + " 个，菜品 " + foods.size() + " 个，规格 " + specs.size() + " 个，做法 " + operandis.size()
                + " 个，套餐分组 " + groups.size() + " 个，套餐明细 " + groupItems.size() + " 个，退菜原因 "
                + reasons.size() + " 个");
        ToastUtils.showToast(this, "下载成功");
    }
}
