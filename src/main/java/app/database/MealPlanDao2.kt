package app.database

import app.compound.DayCompoundBuilder
import app.ingredients.model.DayEntity
import kotlinx.coroutines.flow.Flow

/**
 * Date bounds are passed as strings. The observe variants return a Flow, while
 * getMealPlansBetween returns a one-off list.
 */
interface MealPlanDao2 {

    fun observeMealPlans(): Flow<Any?>

    fun getMealPlansBetween(
        date: String,
        endDate: String
    ): List<DayCompoundBuilder>

    suspend fun deleteById(id: String)

    suspend fun deleteAll()

    suspend fun insertAll(items: ArrayList<*>)

    fun observeMealPlansInRange(
        date: String,
        endDate: String
    ): Flow<Any?>

    suspend fun upsert(entity: DayEntity)
}
