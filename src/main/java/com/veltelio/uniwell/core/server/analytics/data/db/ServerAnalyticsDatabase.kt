/*
 * Defines the Room database that exposes two DAOs and carries the hand-written migrations from
 * schema version 1 to 3, each running raw SQL on the open database.
 */
package com.veltelio.uniwell.core.server.analytics.data.db

import app.storage.ServerAnalyticsDao
import app.storage.ClientEventDao
import androidx.room.migration.Migration
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class ServerAnalyticsDatabase : RoomDatabase() {

    abstract fun serverAnalyticsDao(): ServerAnalyticsDao

    abstract fun userPropertiesDao(): ClientEventDao

    companion object {
        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Upgrading to version 2 empties server_analytics instead of converting its rows.
                database.execSQL("DELETE FROM server_analytics")
            }
        }

        @JvmField
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // field is the primary key, so each property name holds one value; IF NOT EXISTS
                // lets the step run even where the table already exists.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS user_properties " +
                        "(`field` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`field`))"
                )
            }
        }
    }
}
