package app.database

import app.compound.DayCompoundBuilder
import app.ingredients.model.MealPlanDayEntity
import query.QueryObservable

/**
 * Date bounds are passed as strings. The observe variants return a QueryObservable, while
 * getMealPlansBetween returns a one-off list.
 */
interface MealPlanDao2 {

    fun observeMealPlans(): QueryObservable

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
    ): QueryObservable

    suspend fun upsert(entity: MealPlanDayEntity)
}
