/*
 * Maps FoodOperandi objects to rows of the FOOD_OPERANDI table for greenDAO's AbstractDao, with
 * one key column and three nullable text columns. bindValues writes the entity into statement
 * parameters 1 to 4, readKey and readEntity read cursor columns offset to offset+3 back, and
 * updateKeyAfterInsert records the new row id after an insert. createTable, Properties, the bind
 * indexes and the cursor offsets share one column order.
 */
package com.raldavel.padorder.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldavel.padorder.db.dbmodel.FoodOperandi;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOOD_OPERANDI".
 */
public class FoodOperandiDao extends AbstractDao<FoodOperandi, Long> {

    public static final String TABLENAME = "FOOD_OPERANDI";

    /**
     * Properties of entity FoodOperandi.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions used as cursor offsets and, plus one, as bind
         * indexes.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FoodOperandiNo = new Property(1, String.class, "foodOperandiNo", false, "FOOD_OPERANDI_NO");
        public final static Property FoodOperandiName = new Property(2, String.class, "foodOperandiName", false, "FOOD_OPERANDI_NAME");
        /**
         * This column is named FOOD_PRODUCT_NO, without the FOOD_OPERANDI prefix the other data
         * columns carry, and queries built on this Property use that name.
         */
        public final static Property FoodProductNo = new Property(3, String.class, "foodProductNo", false, "FOOD_PRODUCT_NO");
    }

    public FoodOperandiDao(DaoConfig config) {
        super(config);
    }

    public FoodOperandiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, IF NOT EXISTS is omitted, and SQLite then errors if the table
        // is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_OPERANDI\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FOOD_OPERANDI_NO\" TEXT," + // 1: foodOperandiNo
                "\"FOOD_OPERANDI_NAME\" TEXT," + // 2: foodOperandiName
                "\"FOOD_PRODUCT_NO\" TEXT);"); // 3: foodProductNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, IF EXISTS is omitted, and SQLite then errors if the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_OPERANDI\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FoodOperandi entity) {
        // Clears bindings left by the previous entity on a reused statement, so each field skipped
        // below for being null is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // With no id bound, _id is NULL on insert and AUTOINCREMENT supplies a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String foodOperandiNo = entity.getFoodOperandiNo();
        if (foodOperandiNo != null) {
            stmt.bindString(2, foodOperandiNo);
        }

        String foodOperandiName = entity.getFoodOperandiName();
        if (foodOperandiName != null) {
            stmt.bindString(3, foodOperandiName);
        }

        String foodProductNo = entity.getFoodProductNo();
        if (foodProductNo != null) {
            stmt.bindString(4, foodProductNo);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for an Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FoodOperandi entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String foodOperandiNo = entity.getFoodOperandiNo();
        if (foodOperandiNo != null) {
            stmt.bindString(2, foodOperandiNo);
        }

        String foodOperandiName = entity.getFoodOperandiName();
        if (foodOperandiName != null) {
            stmt.bindString(3, foodOperandiName);
        }

        String foodProductNo = entity.getFoodProductNo();
        if (foodProductNo != null) {
            stmt.bindString(4, foodProductNo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FoodOperandi readEntity(Cursor cursor, int offset) {
        // Example: with offset 0 and the row (7, "S1", NULL, "P2"), this builds id 7,
        // foodOperandiNo "S1", foodOperandiName null and foodProductNo "P2".
        FoodOperandi entity = new FoodOperandi( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // foodOperandiNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // foodOperandiName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // foodProductNo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FoodOperandi entity, int offset) {
        // Overwrites every field of an existing instance, setting null wherever the column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodOperandiNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFoodOperandiName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFoodProductNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(FoodOperandi entity, long rowId) {
        // Stores the row id SQLite assigned so the entity now has a key for later updates and
        // deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FoodOperandi entity) {
        // Returns null both for a null entity and for one never inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FoodOperandi entity) {
        // Throws NullPointerException for a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
