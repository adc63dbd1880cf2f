/*
 * Room data access interface for favorite meal courses and their group relations. Observing
 * queries return Flows over favorite_meal_course, and writes are suspend calls except the rating
 * update. Two default methods upsert a course from API models: each looks the course up by id
 * through the generated implementation, inserts a new entity when none is stored, and otherwise
 * copies the API fields onto the saved entity and updates it. The summary upsert leaves the
 * nutrition, steps, favorite flag and rating of an existing row untouched, while the details
 * upsert overwrites them.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.ingredients.model.FavoriteQuariRixEntity
import app.ingredients.model.FavoriteMealsKey
import app.mealplan.model.MealDetails
import com.veltelio.uniwell.data.api.models.common.toNullableAmountUnit
import com.veltelio.uniwell.data.api.models.mealplan.FavoriteQuariRixApiModel
import com.veltelio.uniwell.data.api.models.mealplan.FavoriteQuariRixDetailsApiModel
import kotlinx.coroutines.flow.Flow
import app.meal.ids.CourseEatingGroupRelation
import app.meal.ids.EatingGroupRelation

@Dao
interface FavoriteMealsDao {

    /**
     * Room runs this query again and emits a new list whenever the tables it reads change.
     */
    @Transaction
    @Query("SELECT * FROM favorite_meal_course")
    fun observeFavorites(): Flow<List<MealDetails>>

    @Transaction
    @Insert
    suspend fun insertFavoriteGroup(
        favoriteEatingGroupRelation: EatingGroupRelation,
    )

    @Transaction
    @Insert
    suspend fun insertFavoriteEatingGroup(
        favoriteEatingGroupToFavoriteGroupRelation: CourseEatingGroupRelation,
    )

    /**
     * Emits null while no course has this id, including after the row is deleted.
     */
    @Transaction
    @Query("SELECT * FROM favorite_meal_course WHERE id = :id")
    fun observeFavoriteCourse(id: String): Flow<FavoriteQuariRixEntity?>

    /**
     * Precondition: the receiver must be a FavoriteQuariRixDaoImpl, otherwise the cast throws
     * ClassCastException before anything is written.
     */
    suspend fun insertFavoriteQuariRix(courseApiModel: FavoriteQuariRixApiModel) {
        // The lookup by id lives in the Room-generated implementation
        val savedCourse = (this as FavoriteQuariRixDaoImpl).getFavoriteQuariRixById(courseApiModel.id)
        // For an id not yet stored, a new row is built with only name, image URL and cooking time
        // taken from the API model, and a null media gives a null imageUrl.
        if (savedCourse == null) {
            insertQuariRix(
                FavoriteQuariRixEntity(
                    id = courseApiModel.id,
                    name = courseApiModel.name,
                    imageUrl = courseApiModel.media?.imageUrl,
                    cookingTime = courseApiModel.cookingTime,
                ),
            )
        } else {
            // copy keeps every column not named here from the saved row, so the favorite flag,
            // rating and nutrition survive a summary refresh.
            updateQuariRix(
                savedCourse.copy(
                    name = courseApiModel.name,
                    imageUrl = courseApiModel.media?.imageUrl,
                    cookingTime = courseApiModel.cookingTime,
                ),
            )
        }
    }

    @Transaction
    @Update
    suspend fun updateQuariRix(
        favoriteQuariRix: FavoriteQuariRixEntity,
    )

    /**
     * An id that matches no row changes nothing and raises no error.
     */
    @Transaction
    @Query("UPDATE favorite_meal_course SET favorite=:favorite WHERE id=:mealId")
    suspend fun updateFavorite(
        mealId: String,
        favorite: Boolean,
    )

    /**
     * This method is not suspend, so Room runs it synchronously on the calling thread.
     */
    @Transaction
    @Query("UPDATE favorite_meal_course SET user_rating=:rating WHERE id=:courseId")
    fun updateUserRating(
        rating: Int,
        courseId: String,
    )

    /**
     * Clears every group link but leaves the course rows in favorite_meal_course.
     */
    @Transaction
    @Query("DELETE FROM favorite_eating_group_to_favorite_group_relation")
    suspend fun deleteAllFavoriteRelations()

    suspend fun insertFavoriteQuariRixDetails(courseDetailsApiModel: FavoriteQuariRixDetailsApiModel) {
        // The lookup by id lives in the Room-generated implementation
        val savedCourse = (this as FavoriteQuariRixDaoImpl).getFavoriteQuariRixById(courseDetailsApiModel.id)
        // A details refresh of an unknown id inserts a full row, with each nutrient stored as a
        // value column plus a unit column.
        if (savedCourse == null) {
            insertQuariRix(
                FavoriteQuariRixEntity(
                    id = courseDetailsApiModel.id,
                    name = courseDetailsApiModel.name,
                    imageUrl = courseDetailsApiModel.media?.imageUrl,
                    caloriesAmount = courseDetailsApiModel.caloriesAmount.value,
                    caloriesAmountType = courseDetailsApiModel.caloriesAmount.type.toNullableAmountUnit(),
                    cookingTime = courseDetailsApiModel.cookingTime,
                    proteinsAmount = courseDetailsApiModel.proteinsAmount.value,
                    proteinsAmountType = courseDetailsApiModel.proteinsAmount.type.toNullableAmountUnit(),
                    fatsAmount = courseDetailsApiModel.fatsAmount.value,
                    fatsAmountType = courseDetailsApiModel.fatsAmount.type.toNullableAmountUnit(),
                    carbsAmount = courseDetailsApiModel.carbsAmount.value,
                    carbsAmountType = courseDetailsApiModel.carbsAmount.type.toNullableAmountUnit(),
                    preparationSteps = courseDetailsApiModel.preparations,
                    isFavorite = courseDetailsApiModel.isFavorite,
                    userRating = courseDetailsApiModel.userRating?.rating,
                ),
            )
        } else {
            // Unlike the summary upsert, this overwrites the rating too, so a null userRating in
            // the API model clears a stored rating.
            updateQuariRix(
                savedCourse.copy(
                    name = courseDetailsApiModel.name,
                    imageUrl = courseDetailsApiModel.media?.imageUrl,
                    caloriesAmount = courseDetailsApiModel.caloriesAmount.value,
                    caloriesAmountType = courseDetailsApiModel.caloriesAmount.type.toNullableAmountUnit(),
                    cookingTime = courseDetailsApiModel.cookingTime,
                    proteinsAmount = courseDetailsApiModel.proteinsAmount.value,
                    proteinsAmountType = courseDetailsApiModel.proteinsAmount.type.toNullableAmountUnit(),
                    fatsAmount = courseDetailsApiModel.fatsAmount.value,
                    fatsAmountType = courseDetailsApiModel.fatsAmount.type.toNullableAmountUnit(),
                    carbsAmount = courseDetailsApiModel.carbsAmount.value,
                    carbsAmountType = courseDetailsApiModel.carbsAmount.type.toNullableAmountUnit(),
                    preparationSteps = courseDetailsApiModel.preparations,
                    isFavorite = courseDetailsApiModel.isFavorite,
                    userRating = courseDetailsApiModel.userRating?.rating,
                ),
            )
        }
    }

    /**
     * With Room's default abort strategy, inserting an id that is already present throws, which is
     * why the upserts look the id up first.
     */
    @Transaction
    @Insert
    suspend fun insertQuariRix(favoriteQuariRix: FavoriteQuariRixEntity): Long

    /**
     * Only the course row is removed, and relation rows that point to it are not deleted by this
     * query.
     */
    @Query("DELETE FROM favorite_meal_course WHERE id = :id")
    suspend fun deleteFavoriteQuariRix(id: String)

    /**
     * A primary key conflict aborts the insert with an exception.
     */
    @Transaction
    @Insert
    suspend fun insertQuariRixRelation(relation: FavoriteMealsKey)
}
