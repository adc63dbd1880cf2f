/*
 * Stores a course's new rating in two places, first through quariRixDao and then in the favorite
 * meals DAO.
 */
package app.mealplan6

class UpdateCourseRatingLambda(
    private val dataSource: MealPlanLocalDataSource,
    private val courseId: String,
    private val rating: Int
) {
    suspend operator fun invoke(){
        dataSource.quariRixDao.updateCourseRating(courseId, rating)
        dataSource.favoriteMealsDao.updateUserRating(rating, courseId)
    }

}
