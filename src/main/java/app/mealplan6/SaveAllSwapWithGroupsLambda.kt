/*
 * Suspendable action that saves the swap meal groups for one id, then saves courses with flag
 * false and otherCourses with flag true, both under that id with a null last argument.
 */
package app.mealplan6

import com.veltelio.uniwell.data.api.models.mealplan.SwapMealGroupApiModel
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel

class SaveAllSwapWithGroupsLambda(
    val dataSource: MealPlanLocalDataSource,
    val id: String,
    val groups: List<SwapMealGroupApiModel>,
    val courses: List<SwapCourseApiModel>,
    val otherCourses: List<SwapCourseApiModel>
) : suspend () -> Unit {
    override suspend fun invoke() {
        dataSource.saveSwapMealGroups(groups, id)
        dataSource.saveSwapCourses(courses, false, id, null)
        dataSource.saveSwapCourses(otherCourses, true, id, null)
    }
}
