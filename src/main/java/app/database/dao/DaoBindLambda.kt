/*
 * Bundles five connection callbacks in one Function1 type, picked by kind. Kinds 0 and 3, and any
 * value other than 0 to 3, take a key map as the argument and the connection as the captured
 * value, then have the receiver DAO fill that map. Kinds 1 and 2 take the connection as the
 * argument and insert the captured entity. If a value has the wrong type for its kind, the cast
 * throws ClassCastException.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import learn.dao.LearnDaoImpl
import mealplan.MealPlanDao2_Impl
import dao.ProfileDaoImpl
import app.ingredients.model.ProfileEntity
import app.ingredients.model.Meal
import app.model.entity.LearnGroupItemEntity
import app.model.entity.LessonChangingEntity
import exercise.ExerciseSetApiModel

// Several small callbacks share this class; [kind] selects the one that runs.
class DaoBindLambda(
    private val kind: Int,
    private val receiver: Any,
    private val captured: Any
) : Function1<Any, Any?> {
    /**
     * The map kinds return Unit, because their result is the filled map. The insert kinds pass on
     * whatever the insertion adapter returns.
     */
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                val macros = p1 as ArrayMap<String, ExerciseSetApiModel?>
                val dao = receiver as RelationDaoImpl
                val connection = captured as SQLiteConnection
                dao.loadRestsInto(connection, macros)
                return Unit
            }
            1 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as LearnDaoImpl
                val relation = captured as LessonChangingEntity
                return dao.__insertionAdapterOfLessonChangingEntity.insert(connection, relation)
            }
            2 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as LearnDaoImpl
                val entity = captured as LearnGroupItemEntity
                return dao.__insertionAdapterOfLearnGroupItemEntity.insert(connection, entity)
            }
            3 -> {
                val macros = p1 as ArrayMap<String, MutableList<Meal>>
                val dao = receiver as MealPlanDao2_Impl
                val connection = captured as SQLiteConnection
                dao.loadMealsByDayId(connection, macros)
                return Unit
            }
            else -> {
                // Any kind other than 0 to 3 lands here, negative values included.
                val macros = p1 as ArrayMap<String, ProfileEntity?>
                val dao = receiver as ProfileDaoImpl
                val connection = captured as SQLiteConnection
                dao.loadMealPlans(connection, macros)
                return Unit
            }
        }
    }
}
