/*
 * Maps FoodSizeSpecs objects to rows of the FOOD_SIZE_SPECS table for greenDAO's AbstractDao,
 * covering one key column and seven nullable text columns. Inserts and updates pass through
 * bindValues, which copies getters into statement parameters 1 to 8; loads pass through readKey
 * and readEntity, which read cursor columns offset to offset+7. The order fixed in createTable is
 * repeated in the Properties ordinals, the bind indexes and the cursor offsets, so adding or
 * moving a column means editing each place. updateKeyAfterInsert closes an insert by storing the
 * new row id in the entity.
 */
package com.raldavel.padorder.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldavel.padorder.db.dbmodel.FoodSizeSpecs;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOOD_SIZE_SPECS".
 */
public class FoodSizeSpecsDao extends AbstractDao<FoodSizeSpecs, Long> {

    public static final String TABLENAME = "FOOD_SIZE_SPECS";

    /**
     * Properties of entity FoodSizeSpecs.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is column n in createTable, cursor column offset+n in readEntity and bind
         * index n+1; Id alone is marked as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FoodSizeSpecsNum = new Property(1, String.class, "foodSizeSpecsNum", false, "FOOD_SIZE_SPECS_NUM");
        public final static Property FoodSizeSpecsName = new Property(2, String.class, "foodSizeSpecsName", false, "FOOD_SIZE_SPECS_NAME");
        /**
         * FoodSizeSpecsMoney and FoodSizeSpecsMemberMoney are String-typed, so amounts are stored
         * and returned as text with no numeric conversion in this class.
         */
        public final static Property FoodSizeSpecsMoney = new Property(3, String.class, "foodSizeSpecsMoney", false, "FOOD_SIZE_SPECS_MONEY");
        public final static Property FoodSizeSpecsMemberMoney = new Property(4, String.class, "foodSizeSpecsMemberMoney", false, "FOOD_SIZE_SPECS_MEMBER_MONEY");
        public final static Property FoodSizeSpecsStorenum = new Property(5, String.class, "foodSizeSpecsStorenum", false, "FOOD_SIZE_SPECS_STORENUM");
        public final static Property FoodSizeSpecsMeaasge = new Property(6, String.class, "foodSizeSpecsMeaasge", false, "FOOD_SIZE_SPECS_MEAASGE");
        public final static Property FoodSizeSpecsRemaer = new Property(7, String.class, "foodSizeSpecsRemaer", false, "FOOD_SIZE_SPECS_REMAER");
    }

    public FoodSizeSpecsDao(DaoConfig config) {
        super(config);
    }

    public FoodSizeSpecsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, which is
        // harmless on an existing table; when false, SQLite fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with _id NULL receives a row
        // id larger than any this table has used.
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_SIZE_SPECS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FOOD_SIZE_SPECS_NUM\" TEXT," + // 1: foodSizeSpecsNum
                "\"FOOD_SIZE_SPECS_NAME\" TEXT," + // 2: foodSizeSpecsName
                "\"FOOD_SIZE_SPECS_MONEY\" TEXT," + // 3: foodSizeSpecsMoney
                "\"FOOD_SIZE_SPECS_MEMBER_MONEY\" TEXT," + // 4: foodSizeSpecsMemberMoney
                "\"FOOD_SIZE_SPECS_STORENUM\" TEXT," + // 5: foodSizeSpecsStorenum
                "\"FOOD_SIZE_SPECS_MEAASGE\" TEXT," + // 6: foodSizeSpecsMeaasge
                "\"FOOD_SIZE_SPECS_REMAER\" TEXT);"); // 7: foodSizeSpecsRemaer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_SIZE_SPECS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FoodSizeSpecs entity) {
        // The statement may still hold values from the previous entity; clearing makes any
        // parameter skipped below for a null field go in as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Example: with id null and only foodSizeSpecsName and foodSizeSpecsMoney set, parameters
        // 3 and 4 are bound, leaving _id for SQLite to assign and the other five text columns
        // NULL.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String foodSizeSpecsNum = entity.getFoodSizeSpecsNum();
        if (foodSizeSpecsNum != null) {
            stmt.bindString(2, foodSizeSpecsNum);
        }

        String foodSizeSpecsName = entity.getFoodSizeSpecsName();
        if (foodSizeSpecsName != null) {
            stmt.bindString(3, foodSizeSpecsName);
        }

        String foodSizeSpecsMoney = entity.getFoodSizeSpecsMoney();
        if (foodSizeSpecsMoney != null) {
            stmt.bindString(4, foodSizeSpecsMoney);
        }

        String foodSizeSpecsMemberMoney = entity.getFoodSizeSpecsMemberMoney();
        if (foodSizeSpecsMemberMoney != null) {
            stmt.bindString(5, foodSizeSpecsMemberMoney);
        }

        String foodSizeSpecsStorenum = entity.getFoodSizeSpecsStorenum();
        if (foodSizeSpecsStorenum != null) {
            stmt.bindString(6, foodSizeSpecsStorenum);
        }

        String foodSizeSpecsMeaasge = entity.getFoodSizeSpecsMeaasge();
        if (foodSizeSpecsMeaasge != null) {
            stmt.bindString(7, foodSizeSpecsMeaasge);
        }

        String foodSizeSpecsRemaer = entity.getFoodSizeSpecsRemaer();
        if (foodSizeSpecsRemaer != null) {
            stmt.bindString(8, foodSizeSpecsRemaer);
        }
    }

    /**
     * Identical mapping for an Android SQLiteStatement; a change to one overload must be repeated
     * in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FoodSizeSpecs entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String foodSizeSpecsNum = entity.getFoodSizeSpecsNum();
        if (foodSizeSpecsNum != null) {
            stmt.bindString(2, foodSizeSpecsNum);
        }

        String foodSizeSpecsName = entity.getFoodSizeSpecsName();
        if (foodSizeSpecsName != null) {
            stmt.bindString(3, foodSizeSpecsName);
        }

        String foodSizeSpecsMoney = entity.getFoodSizeSpecsMoney();
        if (foodSizeSpecsMoney != null) {
            stmt.bindString(4, foodSizeSpecsMoney);
        }

        String foodSizeSpecsMemberMoney = entity.getFoodSizeSpecsMemberMoney();
        if (foodSizeSpecsMemberMoney != null) {
            stmt.bindString(5, foodSizeSpecsMemberMoney);
        }

        String foodSizeSpecsStorenum = entity.getFoodSizeSpecsStorenum();
        if (foodSizeSpecsStorenum != null) {
            stmt.bindString(6, foodSizeSpecsStorenum);
        }

        String foodSizeSpecsMeaasge = entity.getFoodSizeSpecsMeaasge();
        if (foodSizeSpecsMeaasge != null) {
            stmt.bindString(7, foodSizeSpecsMeaasge);
        }

        String foodSizeSpecsRemaer = entity.getFoodSizeSpecsRemaer();
        if (foodSizeSpecsRemaer != null) {
            stmt.bindString(8, foodSizeSpecsRemaer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL _id gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FoodSizeSpecs readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset+n in constructor order; with offset 0 the last one,
        // foodSizeSpecsRemaer, comes from column 7, and any NULL becomes null rather than an empty
        // string.
        FoodSizeSpecs entity = new FoodSizeSpecs( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // foodSizeSpecsNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // foodSizeSpecsName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // foodSizeSpecsMoney
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // foodSizeSpecsMemberMoney
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // foodSizeSpecsStorenum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // foodSizeSpecsMeaasge
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // foodSizeSpecsRemaer
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FoodSizeSpecs entity, int offset) {
        // Refills an existing instance from the same eight columns, so every field, including the
        // id, is replaced by the row's value or null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodSizeSpecsNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFoodSizeSpecsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFoodSizeSpecsMoney(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFoodSizeSpecsMemberMoney(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFoodSizeSpecsStorenum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFoodSizeSpecsMeaasge(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFoodSizeSpecsRemaer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(FoodSizeSpecs entity, long rowId) {
        // rowId is the _id SQLite assigned during the insert; writing it back lets later updates
        // and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FoodSizeSpecs entity) {
        // A null entity and an entity not yet inserted both give null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FoodSizeSpecs entity) {
        // Unlike getKey, this throws NullPointerException when entity is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares to AbstractDao that the entity can be changed in place, matching the setter
        // calls in updateKeyAfterInsert and the refilling readEntity.
        return true;
    }
}
