/*
 * Implements a Room database holding a single day_sessions table, keyed by a text date with an
 * integer session count. createOpenHelper wraps OpenHelperDelegate in a RoomOpenHelper and passes
 * it to the configured SQLite helper factory. The delegate creates, drops and validates the schema
 * and forwards lifecycle events to any registered callbacks. onOpen records the open handle and
 * starts change tracking, which createInvalidationTracker limits to day_sessions. analyticsDao
 * builds one shared DAO lazily, using double-checked locking on a volatile field.
 */
package com.veltelio.uniwell.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.dispatch2.AnalyticsDao;
import app.data.local.db.dao.analytics.AnalyticsDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    /**
     * Volatile so that a DAO assigned inside the synchronized block is visible to threads reading
     * it on the unlocked fast path in analyticsDao.
     */
    public volatile AnalyticsDao analyticsDaoInstance;

    // Creates, drops and validates the day_sessions schema for the open helper.
    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * The version given here is the schema version Room compares against the stored database;
         * createOpenHelper passes 1.
         */
        public OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // Because date is the primary key, there is at most one row per date string.
            database.execSQL("CREATE TABLE IF NOT EXISTS `day_sessions` (`date` TEXT NOT NULL, `sessions_count` INTEGER NOT NULL, PRIMARY KEY(`date`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The identity hash stored here is the same value passed as the first hash to RoomOpenHelper in createOpenHelper,
            // and id 42 is the row the stored hash is written to.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd0e11ff766e5dcd6fc72698070ffa2f')");
        }

        @Override
        public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // Only day_sessions is dropped. Each registered callback is then told of the
            // destructive migration; if mCallbacks is null, no callback is notified.
            database.execSQL("DROP TABLE IF EXISTS `day_sessions`");
            List<androidx.room.RoomDatabase.Callback> list = AnalyticsDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AnalyticsDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(database);
                }
            }
        }

        @Override
        public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // Runs after createAllTables on a fresh database, so callbacks see the tables already
            // in place.
            List<androidx.room.RoomDatabase.Callback> list = AnalyticsDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AnalyticsDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
                }
            }
        }

        @Override
        public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // Stores the opened database before internalInitInvalidationTracker(database) and the callbacks run, so they see an
            // assigned handle.
            AnalyticsDatabase_Impl.this.mDatabase = database;
            AnalyticsDatabase_Impl.this.internalInitInvalidationTracker(database);
            List<androidx.room.RoomDatabase.Callback> list = AnalyticsDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AnalyticsDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                }
            }
        }

        @Override
        public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        }

        @Override
        public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // Clears FTS sync triggers before a migration runs, through Room's utility.
            androidx.room.util.DBUtil.dropFtsSyncTriggers(database);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // The Column arguments are name, type, not-null flag, primary-key position, default
            // value and origin. date sits at key position 1, and sessions_count has 0, so it is
            // not part of the key.
            HashMap<String, androidx.room.util.TableInfo.Column> hashMap = new HashMap<>(2);
            hashMap.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", true, 1, null, 1));
            hashMap.put("sessions_count", new androidx.room.util.TableInfo.Column("sessions_count", "INTEGER", true, 0, null, 1));
            // The expected table lists no foreign keys and no indices.
            androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("day_sessions", hashMap, new HashSet(0), new HashSet(0));
            androidx.room.util.TableInfo existing = androidx.room.util.TableInfo.read(database, "day_sessions");
            // On a mismatch, the result carries both table descriptions so the failure shows how
            // they differ. A match returns a valid result with no message.
            return !expected.equals(existing) ? new RoomOpenHelper.ValidationResult(false, "day_sessions(com.veltelio.uniwell.data.db.entity.analytics.DaySessionsEntity).\n Expected:\n" + expected + "\n Found:\n" + existing) : new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Passes no shadow tables and no view mappings, so observers can only be invalidated by
        // writes to day_sessions.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "day_sessions");
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash must equal the one createAllTables writes to room_master_table, or the
        // opened database is treated as having a different schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new OpenHelperDelegate(1), "fd0e11ff766e5dcd6fc72698070ffa2f", "e4a728807eca2342c2f5118ce6f264bd");
        Context context = config.context;
        String name = config.name;
        // The helper is already built at this point, but a null context stops the call before the
        // factory is reached.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration openHelperConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
        return config.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Records that AnalyticsDao needs no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(AnalyticsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public AnalyticsDao analyticsDao() {
        AnalyticsDao dao;
        // Fast path: once the DAO exists, callers get it without taking the lock.
        if (this.analyticsDaoInstance != null) {
            return this.analyticsDaoInstance;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both saw null still create only
            // one instance.
            if (this.analyticsDaoInstance == null) {
                this.analyticsDaoInstance = new AnalyticsDao_Impl(this);
            }
            dao = this.analyticsDaoInstance;
        }
        return dao;
    }
}
