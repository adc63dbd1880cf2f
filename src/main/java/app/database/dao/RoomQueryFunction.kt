/*
 * Implements one Function1 whose kind picks a branch; outer and captured are fixed at construction
 * and the argument supplies the rest. Kinds 0, 1 and 4 hand a connection and a key-to-rows map to
 * a loader on a DAO, and kind 5 inserts a captured list of scores. Kinds 2 and 3 select by a
 * captured id in two passes: they gather the keys of related rows, let loaders fill those groups,
 * then rewind and build one parent from the first row. Which slot holds the connection, the DAO or
 * the id differs by kind, so callers must fill them as their branch casts.
 */
package app.database.dao

import android.view.View
import androidx.collection.ArrayMap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.compound.IngredientCompoundEntity
import nutrition.AmountType
import app.callbacks6.DiaryDaoImpl
import learn.dao.LearnDaoImpl
import workout.IngredientQueries_Impl
import mealplan.MealPlanDao2_Impl
import mapscore.db.MapScoreDao_Impl
import app.scores.MapScoreEntity
import app.guidance.Guidance
import app.ingredients.model.QuariRixEntity
import app.ingredients.model.QuariRixNote
import app.learn.CourseWithSections
import app.learn.SectionWithSummary
import app.meal.QuariRixDetails
import app.mealplan.epoxy.GroupMealItemModel
import app.model.entity.LearnItemProgress
import app.tracker.model.MacroAmounts
import app.compound.QuariRixIngredientEntity
import app.recipe.model.RecipeControlsSettings
import app.ui.binding.CardItemBinding2
import app.ui2.performTapHaptic
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import recipe.viewmodel.RecipeViewModel
import exercise.Exercise

/**
 * Single function object that runs one of several captured actions or queries, selected by [kind].
 */
class RoomQueryFunction(
    val kind: Int,
    val outer: Any?,
    val captured: Any?,
) : Function1<Any?, Any?> {
    /**
     * Casts to ArrayMap<String, ...> and ArrayList<...> only check the raw class at run time, so a
     * map or list with the wrong element type passes here and fails later, where an element is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Here outer is the DAO, captured is the connection and the argument is the map to fill;
        // the branch keeps nothing from the loader, so its result is Unit.
        0 -> (outer as RelationDaoImpl).run {
            loadExercisesInto(captured as SQLiteConnection, p1 as ArrayMap<String, Exercise?>)
            Unit
        }
        // Same layout as kind 0: the DAO in outer, the connection in captured and a map of lists
        // passed as the argument.
        1 -> (outer as DiaryDaoImpl).run {
            readServings(captured as SQLiteConnection, p1 as ArrayMap<String, MutableList<MacroAmounts>>)
            Unit
        }
        // Roles flip here: captured is the DAO, outer is the course id and the argument is the
        // connection. The result is a CourseWithSections, or null when no learn_courses row has
        // that id.
        2 -> (captured as LearnDaoImpl).run {
            run {
                val _sql: String = "SELECT * FROM learn_courses WHERE id=?"
                // The argument must be a SQLiteConnection; the try that follows ensures the
                // prepared statement is closed on every path.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // Binds the id from outer to the one placeholder; parameter indexes start at
                    // 1.
                    _stmt.bindText(_argIndex, (outer as String))
                    // Columns are found by name, so the table's column order does not matter, but
                    // a missing column throws before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfShareImageUrl: Int = getColumnIndexOrThrow(_stmt, "share_image_url")
                    val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfProgressTotal: Int = getColumnIndexOrThrow(_stmt, "progress_total")
                    val _columnIndexOfProgressCompleted: Int = getColumnIndexOrThrow(_stmt, "progress_completed")
                    val _columnIndexOfNextLessonId: Int = getColumnIndexOrThrow(_stmt, "next_lesson_id")
                    val _columnIndexOfShareLink: Int = getColumnIndexOrThrow(_stmt, "share_link")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfViewsCount: Int = getColumnIndexOrThrow(_stmt, "views_count")
                    val _columnIndexOfAudioSupported: Int = getColumnIndexOrThrow(_stmt, "audioSupported")
                    // Maps each course id to the list the loader will fill; the list objects
                    // created here are the ones handed to the result later.
                    val _collectionItems: ArrayMap<String, MutableList<SectionWithSummary>> = ArrayMap<String, MutableList<SectionWithSummary>>()
                    // The first pass only collects keys. Because WHERE id=? binds one value, every
                    // row read carries the same id, so the map ends with at most one key.
                    while (_stmt.step()) {
                        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                        // The guard keeps the first list for a key, so repeated rows share a
                        // single list instead of replacing it.
                        if (!_collectionItems.containsKey(_tmpKey)) {
                            _collectionItems.put(_tmpKey, mutableListOf<SectionWithSummary>())
                        }
                    }
                    // Rewinds the statement so that the next step starts again from the first row.
                    _stmt.reset()
                    // Fills the lists in place before the parent row is read, so the list fetched
                    // below already holds its loaded items.
                    loadCourseLessons(p1, _collectionItems)
                    // Only the first row is turned into a course; any later rows are ignored.
                    val _tmpCourse: LearnItemProgress?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        // Columns mapped to nullable fields are checked with isNull first; the
                        // others are read directly.
                        val _tmpShareImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfShareImageUrl)) {
                            _tmpShareImageUrl = null
                        } else {
                            _tmpShareImageUrl = _stmt.getText(_columnIndexOfShareImageUrl)
                        }
                        val _tmpCoverUrl: String?
                        if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                            _tmpCoverUrl = null
                        } else {
                            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
                        }
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfStatus)
                        // Converts the stored status text into the LearnProgressState that the
                        // entity needs.
                        val _tmpStatus: LearnItemProgress.LearnProgressState = LearnDaoImpl.parseCourseStatus(_tmp)
                        val _tmpProgressTotal: Int
                        // toInt keeps the low 32 bits of the stored 64-bit value, so 4294967297
                        // would become 1.
                        _tmpProgressTotal = _stmt.getLong(_columnIndexOfProgressTotal).toInt()
                        val _tmpProgressCompleted: Int
                        _tmpProgressCompleted = _stmt.getLong(_columnIndexOfProgressCompleted).toInt()
                        val _tmpNextLessonId: String
                        _tmpNextLessonId = _stmt.getText(_columnIndexOfNextLessonId)
                        val _tmpShareLink: String?
                        if (_stmt.isNull(_columnIndexOfShareLink)) {
                            _tmpShareLink = null
                        } else {
                            _tmpShareLink = _stmt.getText(_columnIndexOfShareLink)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpViewsCount: Int?
                        if (_stmt.isNull(_columnIndexOfViewsCount)) {
                            _tmpViewsCount = null
                        } else {
                            _tmpViewsCount = _stmt.getLong(_columnIndexOfViewsCount).toInt()
                        }
                        val _tmpAudioSupported: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfAudioSupported).toInt()
                        // Stored integers map to Boolean by a non-zero test: 0 gives false, and 1
                        // or 2 give true.
                        _tmpAudioSupported = _tmp_1 != 0
                        // The arguments are positional, so their order must follow
                        // LearnItemProgress's constructor parameters.
                        _tmpCourse = LearnItemProgress(_tmpId,_tmpTitle,_tmpType,_tmpShareImageUrl,_tmpCoverUrl,_tmpStatus,_tmpProgressTotal,_tmpProgressCompleted,_tmpNextLessonId,_tmpShareLink,_tmpDescription,_tmpViewsCount,_tmpAudioSupported)
                    } else {
                        _tmpCourse = null
                    }
                    val _result: CourseWithSections?
                    if (_tmpCourse != null) {
                        // getValue throws for an absent key, but this id was added in the first
                        // pass from the same row, so the lookup succeeds.
                        val _tmpItemsCollection: MutableList<SectionWithSummary> = _collectionItems.getValue(_stmt.getText(_columnIndexOfId))
                        // The object is built empty, then filled through its mutable course and
                        // sections properties.
                        _result = CourseWithSections()
                            .apply {
                                course = _tmpCourse
                                sections = _tmpItemsCollection
                            }
                    } else {
                        // Null when no row matched the id; in that case the loader has run on an
                        // empty map.
                        _result = null
                    }
                    _result
                } finally {
                    // Closing in finally releases the statement whether the branch returns a value
                    // or null, or throws.
                    _stmt.close()
                }
            }
        }
        // Same roles as kind 2, with IngredientQueries_Impl as the DAO and outer as the
        // meal_courses id; the result is one details object or null.
        3 -> (captured as IngredientQueries_Impl).run {
            run {
                val _sql: String = "SELECT * FROM meal_courses WHERE id=?"
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // The id from outer fills the single placeholder at index 1.
                    _stmt.bindText(_argIndex, (outer as String))
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
                    val _columnIndexOfCustomTutorialRecipeId: Int = getColumnIndexOrThrow(_stmt, "customRecipeId")
                    val _columnIndexOfMealId: Int = getColumnIndexOrThrow(_stmt, "meal_id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfCaloriesAmount: Int = getColumnIndexOrThrow(_stmt, "calories_amount")
                    val _columnIndexOfCaloriesAmountType: Int = getColumnIndexOrThrow(_stmt, "calories_amount_type")
                    val _columnIndexOfCookingDuration: Int = getColumnIndexOrThrow(_stmt, "cooking_time")
                    val _columnIndexOfProteinAmount: Int = getColumnIndexOrThrow(_stmt, "proteins_amount")
                    val _columnIndexOfProteinAmountType: Int = getColumnIndexOrThrow(_stmt, "proteins_amount_type")
                    val _columnIndexOfCarbAmount: Int = getColumnIndexOrThrow(_stmt, "carbs_amount")
                    val _columnIndexOfCarbAmountType: Int = getColumnIndexOrThrow(_stmt, "carbs_amount_type")
                    val _columnIndexOfFatAmount: Int = getColumnIndexOrThrow(_stmt, "fats_amount")
                    val _columnIndexOfFatAmountType: Int = getColumnIndexOrThrow(_stmt, "fats_amount_type")
                    val _columnIndexOfDayId: Int = getColumnIndexOrThrow(_stmt, "day_id")
                    val _columnIndexOfTracked: Int = getColumnIndexOrThrow(_stmt, "tracked")
                    val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
                    val _columnIndexOfEatingTime: Int = getColumnIndexOrThrow(_stmt, "eating_time")
                    val _columnIndexOfUserRating: Int = getColumnIndexOrThrow(_stmt, "user_rating")
                    val _columnIndexOfHasSwaps: Int = getColumnIndexOrThrow(_stmt, "has_swaps")
                    val _columnIndexOfSubName: Int = getColumnIndexOrThrow(_stmt, "sub_name")
                    val _columnIndexOfPortion: Int = getColumnIndexOrThrow(_stmt, "portion")
                    // The two groups use different keys: ingredients are keyed by the row's id and
                    // notes by its courseId, so rows that share a courseId would share one notes
                    // list.
                    val _collectionIngredients: ArrayMap<String, MutableList<IngredientCompoundEntity>> = ArrayMap<String, MutableList<IngredientCompoundEntity>>()
                    val _collectionNotes: ArrayMap<String, MutableList<QuariRixNote>> = ArrayMap<String, MutableList<QuariRixNote>>()
                    // The first pass gathers both key sets from every row before any loader runs.
                    while (_stmt.step()) {
                        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionIngredients.containsKey(_tmpKey)) {
                            _collectionIngredients.put(_tmpKey, mutableListOf<IngredientCompoundEntity>())
                        }
                        // Each row adds at most one key to each map; a key already present keeps
                        // its existing list.
                        val _tmpKey_1: String = _stmt.getText(_columnIndexOfCourseId)
                        if (!_collectionNotes.containsKey(_tmpKey_1)) {
                            _collectionNotes.put(_tmpKey_1, mutableListOf<QuariRixNote>())
                        }
                    }
                    // Rewinds so that the row-reading step below starts again at the first row.
                    _stmt.reset()
                    // Each loader fills its own map in place through the same connection before
                    // the parent row is read.
                    loadIngredients(p1, _collectionIngredients)
                    loadPreparationSteps(p1, _collectionNotes)
                    // Only the first matching row becomes the result; later rows are skipped.
                    if (_stmt.step()) {
                        val _tmpCourse: QuariRixEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpCourseId: String
                        _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
                        val _tmpCustomTutorialRecipeId: String?
                        if (_stmt.isNull(_columnIndexOfCustomTutorialRecipeId)) {
                            _tmpCustomTutorialRecipeId = null
                        } else {
                            _tmpCustomTutorialRecipeId = _stmt.getText(_columnIndexOfCustomTutorialRecipeId)
                        }
                        val _tmpMealId: String
                        _tmpMealId = _stmt.getText(_columnIndexOfMealId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpCaloriesAmount: Float
                        // REAL values are narrowed from Double to Float, losing precision beyond
                        // about seven significant digits.
                        _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
                        val _tmpCaloriesAmountType: AmountType
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfCaloriesAmountType)
                        // The same parser turns each of the four amount-type texts into an
                        // AmountType.
                        _tmpCaloriesAmountType = IngredientQueries_Impl.parseUnit(_tmp)
                        val _tmpCookingDuration: Int
                        // cooking_time is read as a whole number and truncated to Int, like the
                        // other counters.
                        _tmpCookingDuration = _stmt.getLong(_columnIndexOfCookingDuration).toInt()
                        val _tmpProteinAmount: Float
                        _tmpProteinAmount = _stmt.getDouble(_columnIndexOfProteinAmount).toFloat()
                        val _tmpProteinAmountType: AmountType
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfProteinAmountType)
                        _tmpProteinAmountType = IngredientQueries_Impl.parseUnit(_tmp_1)
                        val _tmpCarbAmount: Float
                        _tmpCarbAmount = _stmt.getDouble(_columnIndexOfCarbAmount).toFloat()
                        val _tmpCarbAmountType: AmountType
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfCarbAmountType)
                        _tmpCarbAmountType = IngredientQueries_Impl.parseUnit(_tmp_2)
                        val _tmpFatAmount: Float
                        _tmpFatAmount = _stmt.getDouble(_columnIndexOfFatAmount).toFloat()
                        val _tmpFatAmountType: AmountType
                        val _tmp_3: String
                        _tmp_3 = _stmt.getText(_columnIndexOfFatAmountType)
                        _tmpFatAmountType = IngredientQueries_Impl.parseUnit(_tmp_3)
                        val _tmpDayId: String
                        _tmpDayId = _stmt.getText(_columnIndexOfDayId)
                        val _tmpTracked: Boolean
                        val _tmp_4: Int
                        // Flags stored as integers become true for any non-zero value, such as 1,
                        // and false for 0.
                        _tmp_4 = _stmt.getLong(_columnIndexOfTracked).toInt()
                        _tmpTracked = _tmp_4 != 0
                        val _tmpFavorite: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfFavorite).toInt()
                        _tmpFavorite = _tmp_5 != 0
                        val _tmpEatingTime: String?
                        if (_stmt.isNull(_columnIndexOfEatingTime)) {
                            _tmpEatingTime = null
                        } else {
                            _tmpEatingTime = _stmt.getText(_columnIndexOfEatingTime)
                        }
                        val _tmpUserRating: Int?
                        if (_stmt.isNull(_columnIndexOfUserRating)) {
                            _tmpUserRating = null
                        } else {
                            _tmpUserRating = _stmt.getLong(_columnIndexOfUserRating).toInt()
                        }
                        val _tmpHasSwaps: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfHasSwaps).toInt()
                        _tmpHasSwaps = _tmp_6 != 0
                        val _tmpSubName: String
                        _tmpSubName = _stmt.getText(_columnIndexOfSubName)
                        val _tmpPortion: Int
                        _tmpPortion = _stmt.getLong(_columnIndexOfPortion).toInt()
                        // The arguments are positional and must follow QuariRixEntity's
                        // constructor order; each amount sits directly before its type.
                        _tmpCourse = QuariRixEntity(_tmpId,_tmpCourseId,_tmpCustomTutorialRecipeId,_tmpMealId,_tmpName,_tmpImageUrl,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpCookingDuration,_tmpProteinAmount,_tmpProteinAmountType,_tmpCarbAmount,_tmpCarbAmountType,_tmpFatAmount,_tmpFatAmountType,_tmpDayId,_tmpTracked,_tmpFavorite,_tmpEatingTime,_tmpUserRating,_tmpHasSwaps,_tmpSubName,_tmpPortion)
                        // This lookup is safe because the row's id was put in the map during the
                        // first pass.
                        val _tmpIngredientsCollection: MutableList<IngredientCompoundEntity> = _collectionIngredients.getValue(_stmt.getText(_columnIndexOfId))
                        // Notes are found by courseId, matching how their map was keyed.
                        val _tmpNotesCollection: MutableList<QuariRixNote> = _collectionNotes.getValue(_stmt.getText(_columnIndexOfCourseId))
                        // The fully qualified name selects app.mealplan.model.QuariRixDetails, a
                        // different class from the imported app.meal.QuariRixDetails that kind 8
                        // casts to.
                        app.mealplan.model.QuariRixDetails(_tmpCourse,_tmpIngredientsCollection,_tmpNotesCollection)
                    } else {
                        // Null when no row has the id; both loaders still ran on their empty maps.
                        null
                    }
                } finally {
                    _stmt.close()
                }
            }
        }
        // Layout matches kind 0: the DAO in outer, the connection in captured, and the argument is
        // the map the loader fills.
        4 -> (outer as MealPlanDao2_Impl).run {
            fetchMealStatuses(captured as SQLiteConnection, p1 as ArrayMap<String, MutableList<QuariRixIngredientEntity>>)
            Unit
        }
        // Here the connection arrives as the argument and the list to insert is captured, the
        // opposite of kinds 0, 1 and 4.
        5 -> (outer as MapScoreDao_Impl).run {
            // Passes the whole captured list to the adapter's insert on that connection.
            __insertionAdapterOfMapScoreEntity.insert(p1 as SQLiteConnection, captured as ArrayList<MapScoreEntity>)
            Unit
        }
        // Click feedback was to run before the track callback; the binding's trackButton and the
        // model's onTrackClick / quariRixDetails stand nowhere.
        6 -> Unit.also {
            val binding: CardItemBinding2 = outer as CardItemBinding2
        (captured as GroupMealItemModel).run {
            error("RoomQueryFunction kind 6: CardItemBinding2.trackButton and GroupMealItemModel.onTrackClick / quariRixDetails are not in this program")
        }
    }

    7 -> run {
            val tooltipGuidance: Guidance = captured as Guidance
            val targetView: View = p1 as View
            // The tooltip was launched in RecipeFragment's view lifecycle scope, so it was cancelled
            // when the fragment's view was destroyed.
            error("RoomQueryFunction kind 7: RecipeFragment (unsettled recipe screen) and its showTooltip(Guidance, View) are not in this program")
    }

    8 -> run {
            val result: QuariRixDetails = p1 as QuariRixDetails
        (outer as RecipeViewModel)
            .run {
                // Default controls were shown with RecipeControlsSettings.DEFAULT through
                // toRecipeData / showRecipe, which stand nowhere.
                error("RoomQueryFunction kind 8: RecipeContentType.DefaultControls, RecipeData / toRecipeData, RecipeControlsSettings.DEFAULT and RecipeViewModel.showRecipe / updateContentState are not in this program")
            }
            Unit
    }

        // Emitted one lazy list row per workout, every row sharing the same click callback.
        else -> {
            p1 as LazyListScope
            error("RoomQueryFunction kind $kind: app.workout.ui.WorkoutItem and the WorkoutRow composable are not in this program")
        }
    }
}
