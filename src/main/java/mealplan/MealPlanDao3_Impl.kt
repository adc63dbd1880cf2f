/*
 * Implements MealPlanDao3 over the given Room database and adds no members of its own.
 */
package mealplan

import androidx.room.RoomDatabase
import app.database.MealPlanDao3

class MealPlanDao3_Impl(val database: RoomDatabase) : MealPlanDao3
