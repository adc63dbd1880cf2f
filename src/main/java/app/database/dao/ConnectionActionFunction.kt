package app.database.dao

import androidx.sqlite.SQLiteConnection
import app.database.MealPlanDao_Impl
import app.ingredients.model.EatingGroupRef
import app.ingredients.model.ProfileEntity
import app.journal.WeightEntry
import workout.WorkoutGroup

// Several DAO write bodies share this class; [kind] selects the one that runs on the connection.
class ConnectionActionFunction(
    private val kind: Int,
    private val receiver: Any?,
    private val captured: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (receiver as EquipmentDaoImpl).insertAdapter
            .insertAndReturnId(p1 as SQLiteConnection, captured as WorkoutGroup)
        1 -> {
            @Suppress("UNCHECKED_CAST")
            (receiver as WeightHistoryDaoImpl).insertAdapter
                .insert(p1 as SQLiteConnection, captured as Iterable<WeightEntry>)
            Unit
        }
        4 -> (receiver as MealPlanDao_Impl).mealPlanSettingsInsertAdapter
            .insertAndReturnId(p1 as SQLiteConnection, captured as EatingGroupRef)
        6 -> (receiver as MealPlanDao_Impl).mealPlanInsertAdapter
            .insertAndReturnId(p1 as SQLiteConnection, captured as ProfileEntity)
        else -> throw IllegalArgumentException("No ConnectionActionFunction body for kind $kind")
    }
}
