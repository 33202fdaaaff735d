/*
 * Maps Waiter objects to rows of the WAITER table through greenDAO's AbstractDao. The static
 * methods create and drop the table, the two bindValues methods write an entity's fields into
 * statement parameters 1 to 3, and readKey and readEntity read them back from a cursor starting at
 * a given column offset. Column order is shared by Properties, the CREATE TABLE text and every
 * bind and read, so all of them must change together. After an insert, the row id that SQLite
 * assigns is written back into the entity, and getKey and hasKey report that id.
 */
package com.raldavel.padorder.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldavel.padorder.bean.Waiter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WAITER".
 */
public class WaiterDao extends AbstractDao<Waiter, Long> {

    public static final String TABLENAME = "WAITER";

    /**
     * Properties of entity Waiter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 match the cursor offsets used in readEntity and the column order in
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WiterNo = new Property(1, String.class, "witerNo", false, "WITER_NO");
        public final static Property WiterName = new Property(2, String.class, "witerName", false, "WITER_NAME");
    }

    public WaiterDao(DaoConfig config) {
        super(config);
    }

    public WaiterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "WAITER", so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WAITER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WITER_NO\" TEXT," + // 1: witerNo
                "\"WITER_NAME\" TEXT);"); // 2: witerName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WAITER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Waiter entity) {
        // Clearing comes first because null fields are skipped below, and a reused statement would
        // otherwise keep the previous entity's value in that slot. Bind indexes are 1-based, so
        // column ordinal n goes to index n+1.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets the AUTOINCREMENT column choose the id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String witerNo = entity.getWiterNo();
        if (witerNo != null) {
            stmt.bindString(2, witerNo);
        }

        String witerName = entity.getWiterName();
        if (witerName != null) {
            stmt.bindString(3, witerName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Waiter entity) {
        // Binds the same way as the DatabaseStatement overload, but for the raw Android
        // SQLiteStatement, so keep both overloads in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String witerNo = entity.getWiterNo();
        if (witerNo != null) {
            stmt.bindString(2, witerNo);
        }

        String witerName = entity.getWiterName();
        if (witerName != null) {
            stmt.bindString(3, witerName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of _id within the cursor row. It is nonzero when the Waiter
        // columns sit inside a wider query result.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Waiter readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getLong returns 0 for NULL. This way a
        // missing id stays null rather than becoming 0.
        Waiter entity = new Waiter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // witerNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // witerName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Waiter entity, int offset) {
        // Refills an existing instance instead of allocating a new one, using the same column
        // order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWiterNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWiterName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Waiter entity, long rowId) {
        // Writing rowId back makes hasKey return true afterwards, so later updates and deletes can
        // find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Waiter entity) {
        // A null entity gives a null key here, but hasKey below dereferences its argument
        // directly.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Waiter entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
