/*
 * Maps FoodDept objects to the FOOD_DEPT table, which has three columns: an autoincrement id plus
 * a number and a name, both nullable text. The Property ordinals, the CREATE TABLE order, the bind
 * indexes (ordinal plus 1) and the cursor offsets (offset plus ordinal) all follow that same order
 * and have to change together. Writing binds only the non-null fields, reading turns SQL NULL into
 * Java null, and after an insert the new row id becomes the entity's id.
 */
package com.raldavel.padorder.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldavel.padorder.db.dbmodel.FoodDept;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOOD_DEPT".
 */
public class FoodDeptDao extends AbstractDao<FoodDept, Long> {

    public static final String TABLENAME = "FOOD_DEPT";

    /**
     * Properties of entity FoodDept.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in "_id"; the other two columns are plain text.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FoodDeptNo = new Property(1, String.class, "foodDeptNo", false, "FOOD_DEPT_NO");
        public final static Property FoodDeptName = new Property(2, String.class, "foodDeptName", false, "FOOD_DEPT_NAME");
    }

    public FoodDeptDao(DaoConfig config) {
        super(config);
    }

    public FoodDeptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes the CREATE fail if FOOD_DEPT already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_DEPT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FOOD_DEPT_NO\" TEXT," + // 1: foodDeptNo
                "\"FOOD_DEPT_NAME\" TEXT);"); // 2: foodDeptName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_DEPT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FoodDept entity) {
        // Clears leftovers from a reused statement, because a null number or name is skipped below
        // and must end up as NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the insert lets SQLite assign the next key.
            stmt.bindLong(1, id);
        }

        String foodDeptNo = entity.getFoodDeptNo();
        if (foodDeptNo != null) {
            stmt.bindString(2, foodDeptNo);
        }

        String foodDeptName = entity.getFoodDeptName();
        if (foodDeptName != null) {
            // foodDeptName has ordinal 2, so it binds to parameter 3.
            stmt.bindString(3, foodDeptName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FoodDept entity) {
        // Same binding for the platform SQLiteStatement; keep it in step with the overload above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String foodDeptNo = entity.getFoodDeptNo();
        if (foodDeptNo != null) {
            stmt.bindString(2, foodDeptNo);
        }

        String foodDeptName = entity.getFoodDeptName();
        if (foodDeptName != null) {
            stmt.bindString(3, foodDeptName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the start of this entity's columns, offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FoodDept readEntity(Cursor cursor, int offset) {
        // Arguments are id, number, name, each read as null when its column is NULL.
        FoodDept entity = new FoodDept( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // foodDeptNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // foodDeptName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FoodDept entity, int offset) {
        // Fills an existing FoodDept in place, in the same column order as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodDeptNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFoodDeptName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(FoodDept entity, long rowId) {
        // The new row id becomes the entity's id, so a saved FoodDept has a non-null key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FoodDept entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FoodDept entity) {
        // Expects a non-null entity; a null id means the department has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
