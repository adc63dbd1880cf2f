/*
 * Suspendable action that deletes meals through mealDao, then maps the API eating groups and
 * upserts each mapped group.
 */
package app.mealplan6

import com.veltelio.uniwell.data.api.models.mealplan.EatingGroupApiModel

class SaveEatingGroupsLambda(
    val dataSource: MealPlanLocalDataSource,
    val groups: List<EatingGroupApiModel>
) : suspend () -> Unit {
    override suspend fun invoke() {
        dataSource.mealDao.deleteMeals()
        val list = dataSource.eatingGroupEntityMapper.mapList(groups)
        list.forEach { dataSource.mealDao.upsertEatingGroup(it) }
    }
}
