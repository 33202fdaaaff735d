/*
 * Maps Food objects to the FOOD table: it declares the column metadata and the table DDL, binds
 * entity fields to statement parameters for writes, and reads cursor rows back into entities. One
 * column order ties these parts together: the Property ordinals, the CREATE TABLE column order,
 * the bind indexes (ordinal plus 1) and the cursor offsets (offset plus ordinal). Adding or moving
 * a column means changing all four, and the schema version with them. A null id marks a row not
 * yet inserted; after an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.raldavel.padorder.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldavel.padorder.db.dbmodel.Food;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOOD".
 */
public class FoodDao extends AbstractDao<Food, Long> {

    public static final String TABLENAME = "FOOD";

    /**
     * Properties of entity Food.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the id
         * is stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FoodNo = new Property(1, String.class, "foodNo", false, "FOOD_NO");
        public final static Property FoodName = new Property(2, String.class, "foodName", false, "FOOD_NAME");
        public final static Property FoodDept = new Property(3, String.class, "foodDept", false, "FOOD_DEPT");
        /**
         * Both prices use primitive double, so their columns are NOT NULL, they are always bound,
         * and they are read without a null check.
         */
        public final static Property FoodPrice = new Property(4, double.class, "foodPrice", false, "FOOD_PRICE");
        public final static Property FoodMemberPrice = new Property(5, double.class, "foodMemberPrice", false, "FOOD_MEMBER_PRICE");
        public final static Property FoodImage = new Property(6, String.class, "foodImage", false, "FOOD_IMAGE");
        public final static Property FoodUnit = new Property(7, String.class, "foodUnit", false, "FOOD_UNIT");
        public final static Property FoodJaneSpell = new Property(8, String.class, "foodJaneSpell", false, "FOOD_JANE_SPELL");
    }

    public FoodDao(DaoConfig config) {
        super(config);
    }

    public FoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the IF NOT EXISTS clause makes creating an existing table a no-op
        // instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FOOD_NO\" TEXT," + // 1: foodNo
                "\"FOOD_NAME\" TEXT," + // 2: foodName
                "\"FOOD_DEPT\" TEXT," + // 3: foodDept
                "\"FOOD_PRICE\" REAL NOT NULL," + // 4: foodPrice
                "\"FOOD_MEMBER_PRICE\" REAL NOT NULL," + // 5: foodMemberPrice
                "\"FOOD_IMAGE\" TEXT," + // 6: foodImage
                "\"FOOD_UNIT\" TEXT," + // 7: foodUnit
                "\"FOOD_JANE_SPELL\" TEXT);"); // 8: foodJaneSpell
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Food entity) {
        // Null fields are skipped rather than bound, and the statement can be reused across
        // entities. Clearing first makes each skipped parameter NULL. Example: if the previous
        // Food had an image and this one has none, parameter 7 would otherwise still hold the old
        // image.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving the id unbound when it is null inserts NULL into the INTEGER PRIMARY KEY
            // AUTOINCREMENT column, so SQLite picks the new key.
            stmt.bindLong(1, id);
        }

        String foodNo = entity.getFoodNo();
        if (foodNo != null) {
            stmt.bindString(2, foodNo);
        }

        String foodName = entity.getFoodName();
        if (foodName != null) {
            stmt.bindString(3, foodName);
        }

        String foodDept = entity.getFoodDept();
        if (foodDept != null) {
            stmt.bindString(4, foodDept);
        }
        // Parameters are 1-based, so the property at ordinal 4, foodPrice, goes to parameter 5.
        stmt.bindDouble(5, entity.getFoodPrice());
        stmt.bindDouble(6, entity.getFoodMemberPrice());

        String foodImage = entity.getFoodImage();
        if (foodImage != null) {
            stmt.bindString(7, foodImage);
        }

        String foodUnit = entity.getFoodUnit();
        if (foodUnit != null) {
            stmt.bindString(8, foodUnit);
        }

        String foodJaneSpell = entity.getFoodJaneSpell();
        if (foodJaneSpell != null) {
            stmt.bindString(9, foodJaneSpell);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Food entity) {
        // Same binding for the platform SQLiteStatement; both overloads must keep the same index
        // order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String foodNo = entity.getFoodNo();
        if (foodNo != null) {
            stmt.bindString(2, foodNo);
        }

        String foodName = entity.getFoodName();
        if (foodName != null) {
            stmt.bindString(3, foodName);
        }

        String foodDept = entity.getFoodDept();
        if (foodDept != null) {
            stmt.bindString(4, foodDept);
        }
        stmt.bindDouble(5, entity.getFoodPrice());
        stmt.bindDouble(6, entity.getFoodMemberPrice());

        String foodImage = entity.getFoodImage();
        if (foodImage != null) {
            stmt.bindString(7, foodImage);
        }

        String foodUnit = entity.getFoodUnit();
        if (foodUnit != null) {
            stmt.bindString(8, foodUnit);
        }

        String foodJaneSpell = entity.getFoodJaneSpell();
        if (foodJaneSpell != null) {
            stmt.bindString(9, foodJaneSpell);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, which lets its columns start
        // later in a wider row; offset plus 0 is the id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Food readEntity(Cursor cursor, int offset) {
        // Values are passed to the Food constructor in column order, id first.
        Food entity = new Food( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // foodNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // foodName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // foodDept
            cursor.getDouble(offset + 4), // foodPrice
            cursor.getDouble(offset + 5), // foodMemberPrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // foodImage
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // foodUnit
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // foodJaneSpell
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Food entity, int offset) {
        // Fills an existing Food in place with the same column order, for example to refresh it
        // from the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFoodName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFoodDept(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFoodPrice(cursor.getDouble(offset + 4));
        entity.setFoodMemberPrice(cursor.getDouble(offset + 5));
        entity.setFoodImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFoodUnit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFoodJaneSpell(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Food entity, long rowId) {
        // Each SQLite row id is returned as the key; for an INTEGER PRIMARY KEY column the row id
        // is the "_id" value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Food entity) {
        // Returns null for a null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Food entity) {
        // Unlike getKey, this reads the entity directly, so it expects a non-null Food; false
        // means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
