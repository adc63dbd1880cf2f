/*
 * Runs one of several actions, chosen by the integer kind, on a single call, casting the captured
 * receiver, argument and call parameter to the types each branch needs. Most branches pass a
 * database connection to a DAO helper or adapter. One branch reads a workout row together with its
 * related lists, and the remaining branches react to view taps. The casts assume the instance was
 * built with values matching its kind; a mismatch throws ClassCastException when the function is
 * invoked.
 */
package app.database.dao

import app.ingredients.model.CategoryModel

import android.view.View
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.model.entity.GaldaRaTimingsEntity
import com.veltelio.uniwell.databinding.VAdapterMealPlanDensityBinding
import com.veltelio.uniwell.presentation.swap.adapter.controller.SelectDishController
import app.compound.ExerciseCompound
import app.compound.WorkoutDetailCompound
import app.workout.entities.ContentItem
import mealplan.MealPlanDao2_Impl
import learn.dao.LearnDaoImpl
import app.mealplan.epoxy.MealPlanDensityModel
import app.model2.SwapQuariRix
import com.veltelio.uniwell.analytics.event.Event
import views.animateClick
import workout.WorkoutCategory
import workout.WorkoutEntity
import workout.WorkoutGroup

/**
 * Shared single-argument function whose behaviour is selected by [kind];
 * [receiver] and [argument] hold the values captured by the call site.
 */
class DbActionFunction(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : (Any?) -> Any? {
    /**
     * Kind 1 returns the built compound and kind 2 the inserted row id; the other branches that
     * return yield Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 updates the given content item on the connection passed as p1, through the
            // DAO's update adapter.
            0 -> {
                (receiver as PlayingItemDaoImpl).__updateAdapterOfContentItem.handle(p1 as SQLiteConnection, argument as ContentItem)
                Unit
            }
            1 -> {
                val connection = p1 as SQLiteConnection
                val workoutId = receiver as String
                val dao = argument as RelationDaoImpl
                // The query binds a single id, so the keys gathered below normally hold just that
                // id.
                val sql = "SELECT * FROM workouts WHERE id=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindText(1, workoutId)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val imageUrlIndex = getColumnIndexOrThrow(statement, "image_url")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val shortRestDurationIndex = getColumnIndexOrThrow(statement, "short_rest_duration")
                    val exerciseCountIndex = getColumnIndexOrThrow(statement, "exercise_count")
                    val caloriesAmountIndex = getColumnIndexOrThrow(statement, "calories_amount")
                    val caloriesAmountTypeIndex = getColumnIndexOrThrow(statement, "calories_amount_type")
                    val perfectMatchIndex = getColumnIndexOrThrow(statement, "perfect_match")
                    // All three maps are keyed by the same id column and get empty lists in the
                    // first pass, so each loader knows which ids to fetch and where to put the
                    // results.
                    val exercisesById = ArrayMap<String, MutableList<ExerciseCompound>>()
                    val categoriesById = ArrayMap<String, MutableList<WorkoutCategory>>()
                    val groupsById = ArrayMap<String, MutableList<WorkoutGroup>>()
                    // First pass collects the keys of every related collection
                    while (statement.step()) {
                        val exercisesKey = statement.getText(idIndex)
                        // The containsKey check keeps the first list when an id repeats across
                        // rows, so duplicate rows share one list.
                        if (!exercisesById.containsKey(exercisesKey)) {
                            exercisesById.put(exercisesKey, ArrayList())
                        }
                        val categoriesKey = statement.getText(idIndex)
                        if (!categoriesById.containsKey(categoriesKey)) {
                            categoriesById.put(categoriesKey, ArrayList())
                        }
                        val groupsKey = statement.getText(idIndex)
                        if (!groupsById.containsKey(groupsKey)) {
                            groupsById.put(groupsKey, ArrayList())
                        }
                    }
                    // The reset rewinds the statement so the row can be read again after the
                    // loaders have used the same connection.
                    statement.reset()
                    // Each loader fills the lists already in its map before the row is mapped, so
                    // the lists taken below are complete.
                    dao.loadWorkoutSetsInto(connection, exercisesById)
                    dao.loadPropertiesInto(connection, categoriesById)
                    dao.loadEquipmentInto(connection, groupsById)
                    // When no row matches, this throws instead of returning null, since the result
                    // type is non-null.
                    if (!statement.step()) {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.veltelio.uniwell.`data`.db.models.WorkoutCompoundEntity>.")
                    }
                    val id = statement.getText(idIndex)
                    val name = statement.getText(nameIndex)
                    // image_url is the only column checked for SQL NULL; the other columns are
                    // read directly.
                    val imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex)
                    // Integer columns are read as Long and narrowed to Int.
                    val duration = statement.getLong(durationIndex).toInt()
                    val shortRestDuration = statement.getLong(shortRestDurationIndex).toInt()
                    val exerciseCount = statement.getLong(exerciseCountIndex).toInt()
                    val caloriesAmount = statement.getDouble(caloriesAmountIndex).toFloat()
                    val caloriesAmountType = WorkoutDao.toCaloriesAmountType(statement.getText(caloriesAmountTypeIndex))
                    // perfect_match is stored as an integer flag: 0 gives false and any other
                    // value gives true, for example 1 gives true.
                    val perfectMatch = statement.getLong(perfectMatchIndex).toInt() != 0
                    val workout = WorkoutEntity(id, name, imageUrl, duration, shortRestDuration, exerciseCount, caloriesAmount, caloriesAmountType, perfectMatch)
                    // getValue finds a list here because the first pass added one for every id the
                    // statement returns.
                    val exercises = exercisesById.getValue(statement.getText(idIndex))
                    val categories = categoriesById.getValue(statement.getText(idIndex))
                    val groups = groupsById.getValue(statement.getText(idIndex))
                    // The categories list is assigned to sets and the groups list to notes.
                    val result = WorkoutDetailCompound()
                    result.workout = workout
                    result.exercises = exercises
                    result.sets = categories
                    result.notes = groups
                    result
                } finally {
                    // Closing in finally releases the statement even when the empty-row check, a
                    // column lookup or a loader throws.
                    statement.close()
                }
            }
            // Kind 2 inserts the timings entity and returns the generated row id.
            2 -> (receiver as LearnDaoImpl).__insertionAdapterOfGaldaRaTimingsEntity.insertAndReturnId(p1 as SQLiteConnection, argument as GaldaRaTimingsEntity)
            // Kind 3 reverses the roles: the connection comes from argument, and the map to fill
            // arrives as p1.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as MealPlanDao2_Impl).fetchRelatedItems(argument as SQLiteConnection, p1 as ArrayMap<String, CategoryModel?>)
                Unit
            }
            4 -> {
                val view = p1 as View
                // The slide click (LessonSlideListeners.OnSlideClick with the slide guidance and
                // the view) was launched in the lesson fragment's scope.
                error("DbActionFunction kind 4: LessonFragment (not settled) is not in this program")
            }
            // Kind 5 plays the click animation on the swap button, then passes the meal id to the
            // model's optional swap callback; when that callback is null, only the animation runs.
            5 -> {
                val binding = receiver as VAdapterMealPlanDensityBinding
                val model = argument as MealPlanDensityModel
                val swapButton = binding.swapButton
                animateClick(swapButton)
                model.onSwapClick?.invoke(model.mealId)
                Unit
            }
            // A favorite dish's image tap (the swap screen's favorites carousel): the controller's course
            // listener gets the dish id with the SwapFavorites source, as its favoriteCourseClick does.
            else -> {
                // This cast only checks that the tapped view is an ImageView; the view itself is
                // not used further.
                p1 as ImageView
                (receiver as SelectDishController).onCourseClickListener?.invoke((argument as SwapQuariRix).id, Event.SourceValue.SwapFavorites)
                Unit
            }
        }
    }
}
