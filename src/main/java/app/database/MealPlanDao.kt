package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.ingredients.model.EatingGroupRef
import app.ingredients.model.ProfileEntity
import app.meal.MealPlan

/**
 * Room generates the SQL methods; the two upsert helpers are default methods that run over them,
 * so they are not atomic unless a caller wraps them in a transaction.
 */
@Dao
interface MealPlanDao {

    // Inserts the settings; when the insert is ignored (-1) the existing row is updated instead.
    suspend fun upsertMealPlanSettings(eatingGroup: EatingGroupRef) {
        if (insertMealPlanSettings(eatingGroup) == -1L) {
            updateMealPlanSettings(eatingGroup)
        }
    }

    // Inserts the meal plan; when the insert is ignored (-1) the existing row is updated instead.
    suspend fun upsertMealPlan(profile: ProfileEntity) {
        if (insertMealPlan(profile) == -1L) {
            updateMealPlan(profile)
        }
    }

    /**
     * IGNORE makes a conflicting insert return -1 instead of throwing, which is the signal the
     * upsert helpers test for.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMealPlanSettings(eatingGroup: EatingGroupRef): Long

    /**
     * Update matches rows by primary key, so it only changes a row that already exists.
     */
    @Update
    suspend fun updateMealPlanSettings(eatingGroup: EatingGroupRef)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMealPlan(profile: ProfileEntity): Long

    @Update
    suspend fun updateMealPlan(profile: ProfileEntity)

    // Keeps only the current plan: every other meal_plan row is deleted.
    @Query("DELETE FROM meal_plan WHERE id!=:currentMealPlanId")
    suspend fun deleteMealPlans(currentMealPlanId: String)

    // The body is the given statement: it sets the start date of every meal_plan row to [id].
    @Query("UPDATE meal_plan SET start_date=:id")
    suspend fun deleteMealPlanById(id: String)

    /**
     * Returns null when no meal plan row has this userId.
     */
    @Query("SELECT * FROM MealPlan WHERE userId = :userId")
    suspend fun getMealPlanById(userId: String): MealPlan?

    @Query("SELECT * FROM EatingGroupRef WHERE userId = :userId")
    suspend fun getMealPlanSettings(userId: String): EatingGroupRef?
}
