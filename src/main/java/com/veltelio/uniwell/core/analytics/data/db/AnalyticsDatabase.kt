/*
 * Room database for the analytics data, exposing its two DAOs and a manual migration from schema 1
 * to 2.
 */
package com.veltelio.uniwell.core.analytics.data.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.dao2.DaySessionDao
import app.database.dao2.OpenedRecipeDao

abstract class AnalyticsDatabase : RoomDatabase() {

    abstract fun daySessionDao(): DaySessionDao
    abstract fun openedRecipeDao(): OpenedRecipeDao

    companion object{
        @JvmField
        val MIGRATION_1_2 = object: Migration(1,2){
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds only opened_recipes; IF NOT EXISTS keeps the step from failing if the table
                // is already there.
                database.execSQL("CREATE TABLE IF NOT EXISTS `opened_recipes` (`recipe_id` TEXT NOT NULL, PRIMARY KEY(`recipe_id`))")
            }
        }
    }
}
