/*
 * Maps FoodGroups objects to rows of the FOOD_GROUPS table for greenDAO's AbstractDao. For inserts
 * and updates, bindValues turns an entity into statement parameters; for queries, readKey and
 * readEntity rebuild entities from cursors. The column layout is shared by createTable, the
 * Properties ordinals, the 1-based bind indexes and the cursor offsets, so any change must touch
 * all four. Unlike the text columns, foodGroupsMaxSelQuantity is a primitive int stored in a NOT
 * NULL column and never takes the null path.
 */
package com.raldavel.padorder.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldavel.padorder.db.dbmodel.FoodGroups;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOOD_GROUPS".
 */
public class FoodGroupsDao extends AbstractDao<FoodGroups, Long> {

    public static final String TABLENAME = "FOOD_GROUPS";

    /**
     * Properties of entity FoodGroups.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FoodGroupsNo = new Property(1, String.class, "foodGroupsNo", false, "FOOD_GROUPS_NO");
        public final static Property FoodGroupsName = new Property(2, String.class, "foodGroupsName", false, "FOOD_GROUPS_NAME");
        public final static Property FoodGroupsProductNo = new Property(3, String.class, "foodGroupsProductNo", false, "FOOD_GROUPS_PRODUCT_NO");
        /**
         * Typed int.class rather than a boxed type, so this field has no null value and its column
         * is declared NOT NULL.
         */
        public final static Property FoodGroupsMaxSelQuantity = new Property(4, int.class, "foodGroupsMaxSelQuantity", false, "FOOD_GROUPS_MAX_SEL_QUANTITY");
    }

    public FoodGroupsDao(DaoConfig config) {
        super(config);
    }

    public FoodGroupsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added so a second call does nothing; when
        // false, SQLite fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_GROUPS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FOOD_GROUPS_NO\" TEXT," + // 1: foodGroupsNo
                "\"FOOD_GROUPS_NAME\" TEXT," + // 2: foodGroupsName
                "\"FOOD_GROUPS_PRODUCT_NO\" TEXT," + // 3: foodGroupsProductNo
                "\"FOOD_GROUPS_MAX_SEL_QUANTITY\" INTEGER NOT NULL);"); // 4: foodGroupsMaxSelQuantity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_GROUPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FoodGroups entity) {
        // Clearing first matters because the statement is reused: a parameter skipped for a null
        // field must be NULL, not the value left by the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL on insert, so SQLite picks the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String foodGroupsNo = entity.getFoodGroupsNo();
        if (foodGroupsNo != null) {
            stmt.bindString(2, foodGroupsNo);
        }

        String foodGroupsName = entity.getFoodGroupsName();
        if (foodGroupsName != null) {
            stmt.bindString(3, foodGroupsName);
        }

        String foodGroupsProductNo = entity.getFoodGroupsProductNo();
        if (foodGroupsProductNo != null) {
            stmt.bindString(4, foodGroupsProductNo);
        }
        // Bound every time, with the int widened to long; for example 3 binds as 3 at parameter 5,
        // and 0 is stored as 0, never NULL.
        stmt.bindLong(5, entity.getFoodGroupsMaxSelQuantity());
    }

    /**
     * Mirror of the DatabaseStatement overload for an Android SQLiteStatement; keep both bodies in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FoodGroups entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String foodGroupsNo = entity.getFoodGroupsNo();
        if (foodGroupsNo != null) {
            stmt.bindString(2, foodGroupsNo);
        }

        String foodGroupsName = entity.getFoodGroupsName();
        if (foodGroupsName != null) {
            stmt.bindString(3, foodGroupsName);
        }

        String foodGroupsProductNo = entity.getFoodGroupsProductNo();
        if (foodGroupsProductNo != null) {
            stmt.bindString(4, foodGroupsProductNo);
        }
        stmt.bindLong(5, entity.getFoodGroupsMaxSelQuantity());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL _id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FoodGroups readEntity(Cursor cursor, int offset) {
        // Columns 1 to 3 are null-checked, while column 4 goes straight through getInt because the
        // field is primitive and the column cannot hold NULL.
        FoodGroups entity = new FoodGroups( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // foodGroupsNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // foodGroupsName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // foodGroupsProductNo
            cursor.getInt(offset + 4) // foodGroupsMaxSelQuantity
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FoodGroups entity, int offset) {
        // Refills a held instance from the same offset-relative columns as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodGroupsNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFoodGroupsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFoodGroupsProductNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFoodGroupsMaxSelQuantity(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(FoodGroups entity, long rowId) {
        // Writes the SQLite-assigned row id into the entity so hasKey turns true and getKey
        // returns it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FoodGroups entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FoodGroups entity) {
        // Dereferences entity, so unlike getKey it throws NullPointerException on null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
