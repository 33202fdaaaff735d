/*
 * Maps FoodGroupCounte objects to rows of the FOOD_GROUP_COUNTE SQLite table for greenDAO's
 * AbstractDao, which calls these methods on every insert, update and load. On writes, bindValues
 * copies entity getters into 1-based statement parameters; on reads, readKey and readEntity copy
 * cursor columns back. The column order in createTable, the Properties ordinals, the bind indexes
 * and the cursor offsets describe one layout and must change together. After an insert,
 * updateKeyAfterInsert stores SQLite's row id in the entity so later updates and deletes can
 * address the row.
 */
package com.raldavel.padorder.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldavel.padorder.db.dbmodel.FoodGroupCounte;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOOD_GROUP_COUNTE".
 */
public class FoodGroupCounteDao extends AbstractDao<FoodGroupCounte, Long> {

    public static final String TABLENAME = "FOOD_GROUP_COUNTE";

    /**
     * Properties of entity FoodGroupCounte.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset in
         * readEntity, and is one less than its bind index; only Id is flagged as the key, mapped
         * to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FoodGroupCounteNo = new Property(1, String.class, "foodGroupCounteNo", false, "FOOD_GROUP_COUNTE_NO");
        public final static Property FoodGroupCounteName = new Property(2, String.class, "foodGroupCounteName", false, "FOOD_GROUP_COUNTE_NAME");
        public final static Property FoodGroupCounteNum = new Property(3, String.class, "foodGroupCounteNum", false, "FOOD_GROUP_COUNTE_NUM");
        public final static Property FoodGroupCounteGroupsNo = new Property(4, String.class, "foodGroupCounteGroupsNo", false, "FOOD_GROUP_COUNTE_GROUPS_NO");
        public final static Property FoodGroupCounteBjNo = new Property(5, String.class, "foodGroupCounteBjNo", false, "FOOD_GROUP_COUNTE_BJ_NO");
    }

    public FoodGroupCounteDao(DaoConfig config) {
        super(config);
    }

    public FoodGroupCounteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All five data columns are nullable TEXT; _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an
        // insert with no id bound gets a fresh row id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_GROUP_COUNTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FOOD_GROUP_COUNTE_NO\" TEXT," + // 1: foodGroupCounteNo
                "\"FOOD_GROUP_COUNTE_NAME\" TEXT," + // 2: foodGroupCounteName
                "\"FOOD_GROUP_COUNTE_NUM\" TEXT," + // 3: foodGroupCounteNum
                "\"FOOD_GROUP_COUNTE_GROUPS_NO\" TEXT," + // 4: foodGroupCounteGroupsNo
                "\"FOOD_GROUP_COUNTE_BJ_NO\" TEXT);"); // 5: foodGroupCounteBjNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_GROUP_COUNTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FoodGroupCounte entity) {
        // Bindings persist on a reused statement, so clearing first makes every parameter skipped
        // below, such as one for a null field, go in as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Example: with id null, foodGroupCounteNo "A1" and the other fields null, only parameter
        // 2 is bound, so the new row gets an SQLite-chosen _id, "A1" and four NULL columns.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String foodGroupCounteNo = entity.getFoodGroupCounteNo();
        if (foodGroupCounteNo != null) {
            stmt.bindString(2, foodGroupCounteNo);
        }

        String foodGroupCounteName = entity.getFoodGroupCounteName();
        if (foodGroupCounteName != null) {
            stmt.bindString(3, foodGroupCounteName);
        }

        String foodGroupCounteNum = entity.getFoodGroupCounteNum();
        if (foodGroupCounteNum != null) {
            stmt.bindString(4, foodGroupCounteNum);
        }

        String foodGroupCounteGroupsNo = entity.getFoodGroupCounteGroupsNo();
        if (foodGroupCounteGroupsNo != null) {
            stmt.bindString(5, foodGroupCounteGroupsNo);
        }

        String foodGroupCounteBjNo = entity.getFoodGroupCounteBjNo();
        if (foodGroupCounteBjNo != null) {
            stmt.bindString(6, foodGroupCounteBjNo);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for an Android SQLiteStatement; the two
     * bodies must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FoodGroupCounte entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String foodGroupCounteNo = entity.getFoodGroupCounteNo();
        if (foodGroupCounteNo != null) {
            stmt.bindString(2, foodGroupCounteNo);
        }

        String foodGroupCounteName = entity.getFoodGroupCounteName();
        if (foodGroupCounteName != null) {
            stmt.bindString(3, foodGroupCounteName);
        }

        String foodGroupCounteNum = entity.getFoodGroupCounteNum();
        if (foodGroupCounteNum != null) {
            stmt.bindString(4, foodGroupCounteNum);
        }

        String foodGroupCounteGroupsNo = entity.getFoodGroupCounteGroupsNo();
        if (foodGroupCounteGroupsNo != null) {
            stmt.bindString(5, foodGroupCounteGroupsNo);
        }

        String foodGroupCounteBjNo = entity.getFoodGroupCounteBjNo();
        if (foodGroupCounteBjNo != null) {
            stmt.bindString(6, foodGroupCounteBjNo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, 0 for a plain query and higher
        // when other columns precede it in the row; a NULL _id gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FoodGroupCounte readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; with offset 6 this reads cursor columns 6 to 11, and each
        // NULL column becomes null.
        FoodGroupCounte entity = new FoodGroupCounte( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // foodGroupCounteNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // foodGroupCounteName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // foodGroupCounteNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // foodGroupCounteGroupsNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // foodGroupCounteBjNo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FoodGroupCounte entity, int offset) {
        // Refills an existing instance instead of building one, reading the same offset-relative
        // columns as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodGroupCounteNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFoodGroupCounteName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFoodGroupCounteNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFoodGroupCounteGroupsNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFoodGroupCounteBjNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(FoodGroupCounte entity, long rowId) {
        // rowId is the _id SQLite assigned; once it is stored, hasKey returns true and getKey
        // returns it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FoodGroupCounte entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FoodGroupCounte entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares to AbstractDao that entities of this type can be modified in place, consistent
        // with the setter calls in updateKeyAfterInsert and the refilling readEntity.
        return true;
    }
}
