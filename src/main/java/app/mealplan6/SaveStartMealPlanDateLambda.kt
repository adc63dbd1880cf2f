/*
 * Clears every locally stored meal plan day, then deletes the meal plan row whose id is the start
 * date formatted by toFormattedString.
 */
package app.mealplan6

import app.mapper2.toFormattedString
import java.time.LocalDate

class SaveStartMealPlanDateLambda(
    private val dataSource: MealPlanLocalDataSource,
    private val startDate: LocalDate
) {

    suspend operator fun invoke(){
        dataSource.mealPlanDayDao.deleteAll()
        val localId = startDate.toFormattedString()
        dataSource.mealPlanDao.deleteMealPlanById(localId)
    }
}
