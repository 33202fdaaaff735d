/*
 * Keeps one process-wide GreenDaoUtils and one DaoSession over padorder.db, opening the database
 * on the first getSession call. Both methods are synchronized, so two threads cannot create two
 * instances or open the file twice at once. getSession rebuilds the session only when none exists
 * yet or the application context differs from the cached one.
 */
package com.raldavel.padorder.db.dbutils;

import android.content.Context;

import com.raldavel.padorder.db.DaoMaster;
import com.raldavel.padorder.db.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 本地数据库：整个应用共用一个 DaoSession，表在第一次使用时建好。
 * 不用实体缓存，每次查询得到新的对象，重新加载菜单时点菜数量从0开始。
 */
public class GreenDaoUtils {
    private static final String DB_NAME = "padorder.db";
    private static GreenDaoUtils instance;
    private Context appContext;
    private DaoSession daoSession;

    public static synchronized GreenDaoUtils getInstance() {
        if (instance == null) {
            instance = new GreenDaoUtils();
        }
        return instance;
    }

    public synchronized DaoSession getSession(Context context) {
        // Caching the application context instead of the caller's context means that passing an
        // Activity does not keep that Activity alive.
        Context app = context.getApplicationContext();
        if (daoSession == null || app != appContext) {
            appContext = app;
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, DB_NAME);
            // getWritableDb opens or creates the database file synchronously on the calling
            // thread.
            daoSession = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
        }
        return daoSession;
    }
}
