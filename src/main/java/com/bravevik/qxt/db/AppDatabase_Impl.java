/*
 * Implements the Room database behind AppDatabase. It creates and drops the single CollectEntity
 * table, opens the SQLite helper with that schema, tracks changes to the table and hands out one
 * CollectDao. Room's builder calls createOpenHelper and createInvalidationTracker when
 * AppDatabase.getInstance first builds the database. collectDao then creates its DAO on first use
 * and reuses it afterwards.
 */
package com.bravevik.qxt.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravevik.qxt.dao.CollectDao;
import com.bravevik.qxt.dao.CollectDao_Impl;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Written into room_master_table when tables are created, and handed to RoomOpenHelper along
    // with the open delegate.
    private static final String IDENTITY_HASH = "3c1f0a9d7b2e4c6a8f1d3b5e7a9c2e4f";
    // Volatile, so the unlocked first read in collectDao sees a fully built DAO.
    private volatile CollectDao _collectDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) gives schema version 1, the same as the version in @Database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns follow CollectEntity's fields: id and the two times are INTEGER,
                // while remark, fromName and the JSON payload are TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CollectEntity` (`id` INTEGER, `type` INTEGER, `createTime` INTEGER, `saveTime` INTEGER, `remark` TEXT, `fromName` TEXT, `typeContentJson` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row, so running creation again updates the
                // stored hash instead of adding another row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `CollectEntity`");
                // Registered callbacks hear of the destructive migration only after the table is
                // gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) mCallbacks.get(_i).onDestructiveMigration(_db);
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) mCallbacks.get(_i).onCreate(_db);
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored first, then the invalidation tracker is set up on it, and
                // only then do the callbacks run, so they see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) mCallbacks.get(_i).onOpen(_db);
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, "3c1f0a9d7b2e4c6a8f1d3b5e7a9c2e4f");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory opens the file named in the configuration, using the open
        // callback built above.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so the tracker watches only CollectEntity.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CollectEntity");
    }

    @Override
    public void clearAllTables() {
        // Room refuses to run this on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; because endTransaction sits in finally, a throwing
            // delete is rolled back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CollectEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file. VACUUM then shrinks that file, but it is skipped while an outer transaction is
            // still open, since it cannot run inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) _db.execSQL("VACUUM");
        }
    }

    @Override
    public CollectDao collectDao() {
        // The fast path returns the existing DAO; the locked path checks again, so the DAO is
        // created at most once.
        if (_collectDao != null) return _collectDao;
        synchronized (this) {
            if (_collectDao == null) _collectDao = new CollectDao_Impl(this);
            return _collectDao;
        }
    }
}
