/*
 * Abstract Room database class for the app, exposing eleven abstract DAO accessors covering meal
 * plans, shopping lists, workouts, equipment, content, map scores, fasting onboarding, splits and
 * consultation chat sessions. Callers obtain the database instance elsewhere and reach each table
 * group only through these accessors.
 */
package com.veltelio.uniwell.app

import androidx.room.RoomDatabase
import app.chat.sessions.ConsultationChatSessionDao
import app.database.MealPlanDao
import app.database.ShoppingListDao
import app.database.dao.ContentDao
import app.database.dao.EquipmentDao
import app.database.dao.Workout2Dao
import app.database.dao.WorkoutCompleteDao
import app.database.dao.WorkoutSetRepository
import app.fasting5.FastingOnboardDao
import app.splits.SplitDao
import mapscore.db.MapScoreDao

/**
 * Room generates the concrete implementation, AppDatabase_Impl; the DAOs are reached through the
 * accessors below.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun mealPlanDao(): MealPlanDao
    abstract fun shoppingListDao(): ShoppingListDao
    abstract fun workout2Dao(): Workout2Dao
    abstract fun equipmentDao(): EquipmentDao
    abstract fun contentDao(): ContentDao
    /**
     * Named as a repository but declared the same way as the other accessors.
     */
    abstract fun workoutSetRepository(): WorkoutSetRepository
    abstract fun workoutCompleteDao(): WorkoutCompleteDao
    abstract fun mapScoreDao(): MapScoreDao
    abstract fun fastingOnboardDao(): FastingOnboardDao
    abstract fun splitDao(): SplitDao
    abstract fun consultationChatSessionDao(): ConsultationChatSessionDao
}
