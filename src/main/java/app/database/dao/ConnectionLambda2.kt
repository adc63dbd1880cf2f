/*
 * Bundles Room callbacks into one Function1 selected by kind. The owner is the DAO implementation
 * and argument is the entity or connection. The p0 is whatever the caller passes in, most often
 * the SQLiteConnection. Each branch casts its three values and hands them to one adapter or loader
 * on the DAO.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.database.NutritionRestrictionsDao_Impl
import app.callbacks6.TrackerFoodDaoImpl
import learn.dao.LearnDaoImpl
import app.ids.ExerciseSupersetIds
import app.ingredients.model.NutritionRestriction
import app.model.entity.LearnItemProgress
import exercise.ExerciseSetApiModel

class ConnectionLambda2(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> { val connection = p0 as SQLiteConnection; val dao = owner as RelationDaoImpl; val relation = argument as ExerciseSupersetIds
            dao.exerciseSetToSupersetAdapter.insert(connection, relation); Unit }
        1 -> { val connection = p0 as SQLiteConnection; val dao = owner as WorkoutRestDaoImpl; val entity = argument as ExerciseSetApiModel
            dao.__insertionAdapterOfWorkoutRest.insert(connection, entity); Unit }
        // Kind 2 swaps the roles. Here p0 is a map keyed by tracker food id and the connection
        // arrives as argument. The branch returns Unit after the loader has run over that map.
        2 -> { val map = p0 as ArrayMap<String, MutableList<app.tracker.model.MacroAmounts>>; val dao = owner as TrackerFoodDaoImpl; val connection = argument as SQLiteConnection
            dao.loadServingsForTrackerFoods(connection, map); Unit }
        3 -> { val connection = p0 as SQLiteConnection; val dao = owner as LearnDaoImpl; val entity = argument as LearnItemProgress
            // Kinds 3 and 4 return the result of insertAndReturnId rather than Unit, so callers
            // can read the row id of the inserted row.
            dao.__insertionAdapterOfLearnItemProgress.insertAndReturnId(connection, entity) }
        4 -> { val connection = p0 as SQLiteConnection; val dao = owner as NutritionRestrictionsDao_Impl; val entity = argument as NutritionRestriction
            dao.__insertAdapterOfNutritionRestriction.insertAndReturnId(connection, entity) }
        // Kind 5 and the rest are the chat SDK's default callbacks, which do nothing.
        5 -> Unit
        else -> Unit
    }
}
