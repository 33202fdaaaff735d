/*
 * Holds one DAO for each of eight entity types, all sharing one session over the database. The
 * constructor clones each DAO's config from the master's map, so this session gets its own
 * identity scope of the requested type while the master's templates stay untouched. It then builds
 * the DAOs over those clones and registers each one under its entity class, so the generic methods
 * of AbstractDaoSession, which take an entity or its class, reach the right DAO. clear empties all
 * eight caches at once.
 */
package com.raldavel.padorder.db;

import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbmodel.FoodDept;
import com.raldavel.padorder.db.dbmodel.FoodSizeSpecs;
import com.raldavel.padorder.db.dbmodel.FoodOperandi;
import com.raldavel.padorder.db.dbmodel.FoodGroups;
import com.raldavel.padorder.db.dbmodel.FoodGroupCounte;
import com.raldavel.padorder.db.dbmodel.RetreatReason;
import com.raldavel.padorder.bean.Waiter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * The configs are kept as fields because they own the identity scopes that clear() must reach
     * later.
     */
    private final DaoConfig foodDaoConfig;
    private final DaoConfig foodDeptDaoConfig;
    private final DaoConfig foodSizeSpecsDaoConfig;
    private final DaoConfig foodOperandiDaoConfig;
    private final DaoConfig foodGroupsDaoConfig;
    private final DaoConfig foodGroupCounteDaoConfig;
    private final DaoConfig retreatReasonDaoConfig;
    private final DaoConfig waiterDaoConfig;

    private final FoodDao foodDao;
    private final FoodDeptDao foodDeptDao;
    private final FoodSizeSpecsDao foodSizeSpecsDao;
    private final FoodOperandiDao foodOperandiDao;
    private final FoodGroupsDao foodGroupsDao;
    private final FoodGroupCounteDao foodGroupCounteDao;
    private final RetreatReasonDao retreatReasonDao;
    private final WaiterDao waiterDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class missing from the map, which would throw here; DaoMaster
        // registers all eight. Cloning keeps one session's cache from leaking into another.
        foodDaoConfig = daoConfigMap.get(FoodDao.class).clone();
        // The identity scope is created from the given type: Session keeps a cache of loaded
        // entities, None keeps no cache.
        foodDaoConfig.initIdentityScope(type);

        foodDeptDaoConfig = daoConfigMap.get(FoodDeptDao.class).clone();
        foodDeptDaoConfig.initIdentityScope(type);

        foodSizeSpecsDaoConfig = daoConfigMap.get(FoodSizeSpecsDao.class).clone();
        foodSizeSpecsDaoConfig.initIdentityScope(type);

        foodOperandiDaoConfig = daoConfigMap.get(FoodOperandiDao.class).clone();
        foodOperandiDaoConfig.initIdentityScope(type);

        foodGroupsDaoConfig = daoConfigMap.get(FoodGroupsDao.class).clone();
        foodGroupsDaoConfig.initIdentityScope(type);

        foodGroupCounteDaoConfig = daoConfigMap.get(FoodGroupCounteDao.class).clone();
        foodGroupCounteDaoConfig.initIdentityScope(type);

        retreatReasonDaoConfig = daoConfigMap.get(RetreatReasonDao.class).clone();
        retreatReasonDaoConfig.initIdentityScope(type);

        waiterDaoConfig = daoConfigMap.get(WaiterDao.class).clone();
        waiterDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have scopes, and each receives this session
        // so it can reach the others.
        foodDao = new FoodDao(foodDaoConfig, this);
        foodDeptDao = new FoodDeptDao(foodDeptDaoConfig, this);
        foodSizeSpecsDao = new FoodSizeSpecsDao(foodSizeSpecsDaoConfig, this);
        foodOperandiDao = new FoodOperandiDao(foodOperandiDaoConfig, this);
        foodGroupsDao = new FoodGroupsDao(foodGroupsDaoConfig, this);
        foodGroupCounteDao = new FoodGroupCounteDao(foodGroupCounteDaoConfig, this);
        retreatReasonDao = new RetreatReasonDao(retreatReasonDaoConfig, this);
        waiterDao = new WaiterDao(waiterDaoConfig, this);

        // Maps each entity class to its DAO. Waiter is registered the same way, although its class
        // lives in the bean package.
        registerDao(Food.class, foodDao);
        registerDao(FoodDept.class, foodDeptDao);
        registerDao(FoodSizeSpecs.class, foodSizeSpecsDao);
        registerDao(FoodOperandi.class, foodOperandiDao);
        registerDao(FoodGroups.class, foodGroupsDao);
        registerDao(FoodGroupCounte.class, foodGroupCounteDao);
        registerDao(RetreatReason.class, retreatReasonDao);
        registerDao(Waiter.class, waiterDao);
    }

    /**
     * Entities already held by callers are left unchanged; only later loads stop returning cached
     * instances and read from the database again.
     */
    public void clear() {
        foodDaoConfig.clearIdentityScope();
        foodDeptDaoConfig.clearIdentityScope();
        foodSizeSpecsDaoConfig.clearIdentityScope();
        foodOperandiDaoConfig.clearIdentityScope();
        foodGroupsDaoConfig.clearIdentityScope();
        foodGroupCounteDaoConfig.clearIdentityScope();
        retreatReasonDaoConfig.clearIdentityScope();
        waiterDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so repeated calls share one
     * instance and one cache.
     */
    public FoodDao getFoodDao() {
        return foodDao;
    }

    public FoodDeptDao getFoodDeptDao() {
        return foodDeptDao;
    }

    public FoodSizeSpecsDao getFoodSizeSpecsDao() {
        return foodSizeSpecsDao;
    }

    public FoodOperandiDao getFoodOperandiDao() {
        return foodOperandiDao;
    }

    public FoodGroupsDao getFoodGroupsDao() {
        return foodGroupsDao;
    }

    public FoodGroupCounteDao getFoodGroupCounteDao() {
        return foodGroupCounteDao;
    }

    public RetreatReasonDao getRetreatReasonDao() {
        return retreatReasonDao;
    }

    public WaiterDao getWaiterDao() {
        return waiterDao;
    }
}
