/*
 * Concrete Room database for a single DiamondsTransactions table. Room calls createOpenHelper, and
 * the delegate built there creates, drops, opens and validates the schema for version 2. On open,
 * it stores the live database and starts the invalidation tracker before running any callbacks.
 * getTransactionDao builds one TransactionDaoImpl for each database instance, lazily and under a
 * lock, and shares it among threads.
 */
package com.misavio.diamonddiaryonline.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import diary.app.core.dao.TransactionDao;
import diary.app.core.dao.TransactionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class MyDatabase_Impl extends MyDatabase {
    /**
     * Declared volatile so that the unlocked first check in getTransactionDao sees a DAO that
     * another thread has fully built.
     */
    public volatile TransactionDao _transactionDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so only the one named table is watched for
        // changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), new String[]{"DiamondsTransactions"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version. The first string after the delegate is the identity hash that
        // createAllTables also writes.
        RoomOpenHelper delegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Each diamondsN has a paired priceN, for slots 1 to 8. The text column date is
                // the sole primary key, so saving a second row with the same date conflicts with
                // the first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DiamondsTransactions` (`date` TEXT NOT NULL, `diamonds1` INTEGER NOT NULL, `price1` REAL NOT NULL, `diamonds2` INTEGER NOT NULL, `price2` REAL NOT NULL, `diamonds3` INTEGER NOT NULL, `price3` REAL NOT NULL, `diamonds4` INTEGER NOT NULL, `price4` REAL NOT NULL, `diamonds5` INTEGER NOT NULL, `price5` REAL NOT NULL, `diamonds6` INTEGER NOT NULL, `price6` REAL NOT NULL, `diamonds7` INTEGER NOT NULL, `price7` REAL NOT NULL, `diamonds8` INTEGER NOT NULL, `price8` REAL NOT NULL, `withdrawal` REAL NOT NULL, `weights` TEXT NOT NULL, PRIMARY KEY(`date`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores this schema's identity hash in the single row with id 42. Room checks
                // this row against the expected hash when it opens the database.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fefc59ff143d8f4bafd692c9badad831')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `DiamondsTransactions`");
                // Only checks that each registered callback is non-null. A null entry throws
                // NullPointerException.
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    int size = MyDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(MyDatabase_Impl.this.mCallbacks.get(i));
                    }

                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    int size = MyDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(MyDatabase_Impl.this.mCallbacks.get(i));
                    }

                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database must be stored and the tracker started before the callbacks run, so
                // that any callback can query through this instance.
                MyDatabase_Impl.this.mDatabase = db;
                MyDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    int size = MyDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        MyDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }

                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected column map, then compares it with the table as it exists on
                // disk. The map holds 19 entries, one for each column in the CREATE statement.
                HashMap _columnsDiamondsTransactions = new HashMap(19);
                // The arguments are name, type, not-null, primary key position (1 only for date, 0
                // elsewhere), no default, and a created-from flag of 1.
                _columnsDiamondsTransactions.put("date", new TableInfo.Column("date", "TEXT", true, 1, (String) null, 1));
                _columnsDiamondsTransactions.put("diamonds1", new TableInfo.Column("diamonds1", "INTEGER", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("price1", new TableInfo.Column("price1", "REAL", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("diamonds2", new TableInfo.Column("diamonds2", "INTEGER", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("price2", new TableInfo.Column("price2", "REAL", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("diamonds3", new TableInfo.Column("diamonds3", "INTEGER", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("price3", new TableInfo.Column("price3", "REAL", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("diamonds4", new TableInfo.Column("diamonds4", "INTEGER", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("price4", new TableInfo.Column("price4", "REAL", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("diamonds5", new TableInfo.Column("diamonds5", "INTEGER", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("price5", new TableInfo.Column("price5", "REAL", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("diamonds6", new TableInfo.Column("diamonds6", "INTEGER", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("price6", new TableInfo.Column("price6", "REAL", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("diamonds7", new TableInfo.Column("diamonds7", "INTEGER", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("price7", new TableInfo.Column("price7", "REAL", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("diamonds8", new TableInfo.Column("diamonds8", "INTEGER", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("price8", new TableInfo.Column("price8", "REAL", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("withdrawal", new TableInfo.Column("withdrawal", "REAL", true, 0, (String) null, 1));
                _columnsDiamondsTransactions.put("weights", new TableInfo.Column("weights", "TEXT", true, 0, (String) null, 1));
                HashSet _foreignKeysDiamondsTransactions = new HashSet(0);
                HashSet _indicesDiamondsTransactions = new HashSet(0);
                TableInfo _infoDiamondsTransactions = new TableInfo("DiamondsTransactions", _columnsDiamondsTransactions, _foreignKeysDiamondsTransactions, _indicesDiamondsTransactions);
                // Reads the live table's columns, foreign keys and indices. Here there should be
                // no foreign keys and no indices.
                TableInfo _existingDiamondsTransactions = TableInfo.read(db, "DiamondsTransactions");
                // On a mismatch, the result carries a message with the expected and found table
                // descriptions, so the failed column can be found. On a match, the message is
                // null.
                return (!_infoDiamondsTransactions.equals(_existingDiamondsTransactions)) ? new RoomOpenHelper.ValidationResult(false, "DiamondsTransactions(com.misavio.diamonddiaryonline.database.DiamondsTrans).\n Expected:\n" + _infoDiamondsTransactions + "\n Found:\n" + _existingDiamondsTransactions) : new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "fefc59ff143d8f4bafd692c9badad831", "70c1589b8d888b5192109e4d0f12d485");
        // Only the name may be null, which gives an in-memory database. A missing context is
        // rejected below.
        Context context = configuration.context;
        String name = configuration.name;
        if (context != null) {
            // Assumes the configured factory is the framework one. Any other factory type throws
            // ClassCastException here.
            FrameworkSQLiteOpenHelperFactory factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
            return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(delegate).build());
        } else {
            throw (new IllegalArgumentException("Must set a non-null context to create the configuration."));
        }
    }

    @Override
    public final TransactionDao getTransactionDao() {
        // Fast path with no lock. Once the DAO is set, later calls return the same object.
        if (this._transactionDao != null) {
            return this._transactionDao;
        } else {
            synchronized (this) {
                // Checked again inside the lock so that two threads racing past the first check do
                // not each build a DAO.
                if (this._transactionDao == null) {
                    this._transactionDao = new TransactionDaoImpl(this);
                }

                return this._transactionDao;
            }
        }
    }
}
