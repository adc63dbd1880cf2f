/*
 * Suspendable action that sets one id's favorite flag in quariRixDao, then in favoriteMealsDao.
 */
package app.mealplan6

class MarkAsFavoriteLambda(
    val dataSource: MealPlanLocalDataSource,
    val id: String,
    val isFavorite: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        dataSource.quariRixDao.markAsFavorite(id, isFavorite)
        dataSource.favoriteMealsDao.updateFavorite(id, isFavorite)
    }
}
