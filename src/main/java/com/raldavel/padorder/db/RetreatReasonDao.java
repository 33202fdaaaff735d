/*
 * Maps RetreatReason objects to rows of the RETREAT_REASON table for greenDAO's AbstractDao: a key
 * column plus two nullable text columns. bindValues fills statement parameters 1 to 3 from the
 * entity, readKey and readEntity read cursor columns offset to offset+2 back, and
 * updateKeyAfterInsert stores the row id produced by an insert. All of these rely on the column
 * order fixed in createTable and the Properties ordinals.
 */
package com.raldavel.padorder.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldavel.padorder.db.dbmodel.RetreatReason;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RETREAT_REASON".
 */
public class RetreatReasonDao extends AbstractDao<RetreatReason, Long> {

    public static final String TABLENAME = "RETREAT_REASON";

    /**
     * Properties of entity RetreatReason.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 double as cursor offsets and, plus one, as bind indexes.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RetreatReasonNo = new Property(1, String.class, "retreatReasonNo", false, "RETREAT_REASON_NO");
        public final static Property RetreatReasonName = new Property(2, String.class, "retreatReasonName", false, "RETREAT_REASON_NAME");
    }

    public RetreatReasonDao(DaoConfig config) {
        super(config);
    }

    public RetreatReasonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RETREAT_REASON\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RETREAT_REASON_NO\" TEXT," + // 1: retreatReasonNo
                "\"RETREAT_REASON_NAME\" TEXT);"); // 2: retreatReasonName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RETREAT_REASON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RetreatReason entity) {
        // A reused statement keeps earlier bindings, so clearing is what turns each skipped null
        // field into NULL instead of a stale value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving parameter 1 unbound for a null id stores NULL in _id, so AUTOINCREMENT assigns
        // the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String retreatReasonNo = entity.getRetreatReasonNo();
        if (retreatReasonNo != null) {
            stmt.bindString(2, retreatReasonNo);
        }

        String retreatReasonName = entity.getRetreatReasonName();
        if (retreatReasonName != null) {
            stmt.bindString(3, retreatReasonName);
        }
    }

    /**
     * Same mapping for an Android SQLiteStatement; keep it identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RetreatReason entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String retreatReasonNo = entity.getRetreatReasonNo();
        if (retreatReasonNo != null) {
            stmt.bindString(2, retreatReasonNo);
        }

        String retreatReasonName = entity.getRetreatReasonName();
        if (retreatReasonName != null) {
            stmt.bindString(3, retreatReasonName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RetreatReason readEntity(Cursor cursor, int offset) {
        // Example: offset 0 and the row (4, NULL, "R") give id 4, retreatReasonNo null and
        // retreatReasonName "R".
        RetreatReason entity = new RetreatReason( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // retreatReasonNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // retreatReasonName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RetreatReason entity, int offset) {
        // Replaces all three fields of an existing instance, setting null wherever the column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRetreatReasonNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRetreatReasonName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(RetreatReason entity, long rowId) {
        // Records SQLite's row id so that afterwards hasKey is true and getKey returns it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RetreatReason entity) {
        // A null entity and a never-inserted entity both yield null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RetreatReason entity) {
        // Dereferences entity, so a null argument throws NullPointerException, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
