/*
 * Implements one Function1 whose kind picks a branch, with outer and captured fixed at
 * construction and the argument supplying the rest. Kind 0 and the default insert a captured
 * entity through a DAO's adapter on the argument connection. Kinds 1 and 3 hand a captured
 * connection and a key map to a DAO loader. Kind 2 builds one lesson page from a
 * lessons_changing_data row after loaders fill three related groups. The slot holding the
 * connection differs between branches, so callers must match the casts of their kind.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.achievements6.AchievementDaoImpl
import achievementmodel.Achievement
import app.meal.ids.MealRestrictionRef
import learn.dao.LearnDaoImpl
import workout.IngredientQueries_Impl
import app.learn.LearnPageState
import app.learn.LearnSelection
import app.meal.QuariRixDetails
import app.mealplan.epoxy.GroupMealItemModel
import app.ingredients.model.CategoryModel
import app.model.entity.LessonChangingEntity
import app.model.entity.LessonShortEntity
import app.model.entity.SlideEntity
import app.recipe.model.RecipeControlsSettings
import app.ui.binding.CardItemBinding2
import app.ui2.performTapHaptic
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import recipe.viewmodel.RecipeViewModel
import workout.WorkoutCategory

/**
 * Single function object that runs one of several captured actions, selected by [kind].
 */
class RoomTransactionFunction(
    val kind: Int,
    val outer: Any?,
    val captured: Any?,
) : Function1<Any?, Any?> {
    /**
     * The generic map casts check only the raw ArrayMap class, so wrong element types surface
     * later, inside the loader.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Here outer is the DAO, the argument is the connection and captured is the single row to
        // insert.
        0 -> (outer as RelationDaoImpl).run {
            nutritionRestrictionAdapter.insert(p1 as SQLiteConnection, captured as MealRestrictionRef)
            Unit
        }
        // Unlike kind 0, the connection comes from captured and the argument is the map the loader
        // fills.
        1 -> (outer as RelationDaoImpl).run {
            loadPropertiesInto(captured as SQLiteConnection, p1 as ArrayMap<String, MutableList<WorkoutCategory>>)
            Unit
        }
        // captured is the DAO, outer is the lesson row id and the argument is the connection; the
        // result is a LearnPageState, or null when no row has that id.
        2 -> (captured as LearnDaoImpl).run {
            run {
                val lessonExtraId: String = outer as String
                val stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT * FROM lessons_changing_data WHERE id=?")
                try {
                    val _parameterIndex: Int = 1
                    stmt.bindText(_parameterIndex, lessonExtraId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
                    val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(stmt, "lesson_id")
                    val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(stmt, "course_id")
                    val _columnIndexOfRating: Int = getColumnIndexOrThrow(stmt, "rating")
                    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(stmt, "progress")
                    val _columnIndexOfOrder: Int = getColumnIndexOrThrow(stmt, "order")
                    // Three groups are keyed from each row: the slides and the short lesson by
                    // lesson_id, and the extended data by the row's own id.
                    val _collectionItems: ArrayMap<String, MutableList<SlideEntity>> = ArrayMap<String, MutableList<SlideEntity>>()
                    val _collectionLessonShort: ArrayMap<String, LessonShortEntity?> = ArrayMap<String, LessonShortEntity?>()
                    val _collectionLessonExtended: ArrayMap<String, LearnSelection?> = ArrayMap<String, LearnSelection?>()
                    while (stmt.step()) {
                        val _tmpKey: String = stmt.getText(_columnIndexOfLessonId)
                        if (!_collectionItems.containsKey(_tmpKey)) {
                            _collectionItems.put(_tmpKey, mutableListOf<SlideEntity>())
                        }
                        val _tmpKey_1: String = stmt.getText(_columnIndexOfLessonId)
                        // A null placeholder marks the key for the loader; putting it again for a
                        // repeated key changes nothing.
                        _collectionLessonShort.put(_tmpKey_1, null)
                        val _tmpKey_2: String = stmt.getText(_columnIndexOfId)
                        _collectionLessonExtended.put(_tmpKey_2, null)
                    }
                    // Rewinds so that the step below reads the first row again, after the loaders
                    // have filled the three maps.
                    stmt.reset()
                    loadSlidesByLesson(p1, _collectionItems)
                    loadLessonsShort(p1, _collectionLessonShort)
                    loadLessonsExtendedData(p1, _collectionLessonExtended)
                    // Only the first row becomes the page; later rows are ignored.
                    if (stmt.step()) {
                        val _tmpId: String
                        _tmpId = stmt.getText(_columnIndexOfId)
                        val _tmpLessonId: String
                        _tmpLessonId = stmt.getText(_columnIndexOfLessonId)
                        val _tmpCourseId: String
                        _tmpCourseId = stmt.getText(_columnIndexOfCourseId)
                        val _tmpRating: Int?
                        if (stmt.isNull(_columnIndexOfRating)) {
                            _tmpRating = null
                        } else {
                            _tmpRating = stmt.getLong(_columnIndexOfRating).toInt()
                        }
                        val _tmpProgress: Int
                        _tmpProgress = stmt.getLong(_columnIndexOfProgress).toInt()
                        val _tmpOrder: Int
                        _tmpOrder = stmt.getLong(_columnIndexOfOrder).toInt()
                        val _tmpEntity = LessonChangingEntity(_tmpId,_tmpLessonId,_tmpCourseId,_tmpRating,_tmpProgress,_tmpOrder)
                        // getValue succeeds because this lesson_id was added in the first pass.
                        val _tmpItemsCollection_1: MutableList<SlideEntity> = _collectionItems.getValue(stmt.getText(_columnIndexOfLessonId))
                        // get returns null if the key is absent or still holds its null
                        // placeholder. Either way the error below throws IllegalStateException, so
                        // a row whose lesson was not loaded fails the whole call instead of
                        // yielding null.
                        val _tmpLessonShortCollection: LessonShortEntity? = _collectionLessonShort.get(stmt.getText(_columnIndexOfLessonId))
                        if (_tmpLessonShortCollection == null) {
                            error("Relationship item 'lessonShort' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'lesson_id' and entityColumn named 'id'.")
                        }
                        // The same rule applies to the extended data, looked up by the row's id
                        // rather than by lesson_id.
                        val _tmpLessonExtendedCollection: LearnSelection? = _collectionLessonExtended.get(stmt.getText(_columnIndexOfId))
                        if (_tmpLessonExtendedCollection == null) {
                            error("Relationship item 'lessonExtended' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'id'.")
                        }
                        // The page is built empty and its four properties are assigned; the null
                        // checks above let summary and selection be passed as non-null values.
                        LearnPageState().apply {
                            entity = _tmpEntity
                            items = _tmpItemsCollection_1
                            summary = _tmpLessonShortCollection
                            selection = _tmpLessonExtendedCollection
                        }
                    } else {
                        null
                    }
                } finally {
                    // The statement is closed on every exit, including when the relation errors
                    // above are thrown.
                    stmt.close()
                }
            }
        }
        // Here the DAO is outer, the connection is captured and the argument is the category map;
        // in RoomQueryFunction the same DAO type sits in captured.
        3 -> (outer as IngredientQueries_Impl).run {
            loadCategories(captured as SQLiteConnection, p1 as ArrayMap<String, CategoryModel?>)
            Unit
        }
        // The binding comes from outer and the model from captured; the click feedback was to run
        // before the swap callback, but swapButton, onSwapClick and quariRixDetails stand nowhere.
        4 -> Unit.also {
            val binding: CardItemBinding2 = outer as CardItemBinding2
        (captured as GroupMealItemModel).run {
            error("RoomTransactionFunction kind 4: CardItemBinding2.swapButton and GroupMealItemModel.onSwapClick / quariRixDetails are not in this program")
        }
    }

    // Custom controls were to take their servings settings from the content type itself, not
    // from the recipe details; the content type and the view model members stand nowhere.
    5 -> run {
            val result: QuariRixDetails = p1 as QuariRixDetails
        (outer as RecipeViewModel)
            .run {
                error("RoomTransactionFunction kind 5: RecipeContentType.CustomControls, RecipeData / toRecipeData and RecipeViewModel.showRecipe / updateContentState are not in this program")
            }
            Unit
    }

        else -> (outer as AchievementDaoImpl).run {
            // Every kind not matched above, including negative ones, lands here and inserts the
            // captured Achievement on the argument connection.
            __insertAdapterOfAchievement_1.insert(p1 as SQLiteConnection, captured as Achievement)
            Unit
        }
    }
}
