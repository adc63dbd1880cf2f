package com.veltelio.uniwell.data.db;

import android.content.Context;

import h.w.i_2;
import h.w.o_2;
import h.w.t;

import app.data.local.db.dao.analytics.AnalyticsDao;
import app.data.local.db.dao.analytics.AnalyticsDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    public volatile AnalyticsDao analyticsDaoInstance;

    // Creates, drops and validates the day_sessions schema for the open helper.
    public class OpenHelperDelegate extends t.a {
        public OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void a(h.z.a.b database) {
            database.v("CREATE TABLE IF NOT EXISTS `day_sessions` (`date` TEXT NOT NULL, `sessions_count` INTEGER NOT NULL, PRIMARY KEY(`date`))");
            database.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The identity hash stored here is the same value passed as the first hash to t in g,
            // and id 42 is the row the stored hash is written to.
            database.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd0e11ff766e5dcd6fc72698070ffa2f')");
        }

        @Override
        public void b(h.z.a.b database) {
            database.v("DROP TABLE IF EXISTS `day_sessions`");
            List<h.w.q_2.b> list = AnalyticsDatabase_Impl.this.h_4;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AnalyticsDatabase_Impl.this.h_4.get(i);
                }
            }
        }

        @Override
        public void c(h.z.a.b database) {
            List<h.w.q_2.b> list = AnalyticsDatabase_Impl.this.h_4;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AnalyticsDatabase_Impl.this.h_4.get(i);
                }
            }
        }

        @Override
        public void d(h.z.a.b database) {
            // Stores the opened database before m(database) and the callbacks run, so they see an
            // assigned handle.
            AnalyticsDatabase_Impl.this.a_4 = database;
            AnalyticsDatabase_Impl.this.m(database);
            List<h.w.q_2.b> list = AnalyticsDatabase_Impl.this.h_4;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AnalyticsDatabase_Impl.this.h_4.get(i).a(database);
                }
            }
        }

        @Override
        public void e(h.z.a.b database) {
        }

        @Override
        public void f(h.z.a.b database) {
            h.w.a0.b.a(database);
        }

        @Override
        public t.b g(h.z.a.b database) {
            // Column info for day_sessions: date is TEXT, not null, primary-key position 1;
            // sessions_count is INTEGER, not null, position 0 meaning not part of the key. No
            // foreign keys or indices are expected.
            HashMap<String, h.w.a0.d.a> hashMap = new HashMap<>(2);
            hashMap.put("date", new h.w.a0.d.a("date", "TEXT", true, 1, null, 1));
            hashMap.put("sessions_count", new h.w.a0.d.a("sessions_count", "INTEGER", true, 0, null, 1));
            h.w.a0.d expected = new h.w.a0.d("day_sessions", hashMap, new HashSet(0), new HashSet(0));
            h.w.a0.d existing = h.w.a0.d.a(database, "day_sessions");
            // A mismatch returns false with both table descriptions, so the caller can report
            // exactly how the on-disk schema differs from the entity.
            return !expected.equals(existing) ? new t.b(false, "day_sessions(com.veltelio.uniwell.data.db.entity.analytics.DaySessionsEntity).\n Expected:\n" + expected + "\n Found:\n" + existing) : new t.b(true, null);
        }
    }

    @Override
    public o_2 f() {
        return new o_2(this, new HashMap(0), new HashMap(0), "day_sessions");
    }

    @Override
    public h.z.a.c g(i_2 config) {
        // Version 1 passed to the delegate is the schema version the helper opens against.
        t openHelper = new t(config, new OpenHelperDelegate(1), "fd0e11ff766e5dcd6fc72698070ffa2f", "e4a728807eca2342c2f5118ce6f264bd");
        Context context = config.b;
        String name = config.c;
        // The null check runs after the helper is built but before the config needs the context,
        // so a missing context fails here with a clear message.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        h.z.a.c.b openHelperConfig = new h.z.a.c.b(context, name, openHelper, false);
        return config.a.a(openHelperConfig);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        hashMap.put(AnalyticsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public AnalyticsDao analyticsDao() {
        AnalyticsDao dao;
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // set, and the second null check under the lock keeps two threads from each building a
        // DAO.
        if (this.analyticsDaoInstance != null) {
            return this.analyticsDaoInstance;
        }
        synchronized (this) {
            if (this.analyticsDaoInstance == null) {
                this.analyticsDaoInstance = new AnalyticsDao_Impl(this);
            }
            dao = this.analyticsDaoInstance;
        }
        return dao;
    }
}
