package app.database.dao

import androidx.sqlite.SQLiteConnection
import app.database.MealPlanDao_Impl
import app.ingredients.model.EatingGroupRef
import app.ingredients.model.ProfileEntity
import app.journal.WeightEntry
import fasting.FastingScreenEvent
import fasting.payload.FastingStartEndTimePayload
import workout.WorkoutGroup

// Several DAO write bodies (and the fasting tab's finish confirmation) share this class; [kind]
// selects the one that runs.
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
        // The fasting tab's finish confirmation: a yes finishes the fast at the payload's end.
        2 -> {
            @Suppress("UNCHECKED_CAST")
            if (p1 == true) (receiver as (FastingScreenEvent) -> Any?)(FastingScreenEvent.ConfirmFinishFasting(captured as FastingStartEndTimePayload))
            Unit
        }
        4 -> (receiver as MealPlanDao_Impl).mealPlanSettingsInsertAdapter
            .insertAndReturnId(p1 as SQLiteConnection, captured as EatingGroupRef)
        6 -> (receiver as MealPlanDao_Impl).mealPlanInsertAdapter
            .insertAndReturnId(p1 as SQLiteConnection, captured as ProfileEntity)
        else -> throw IllegalArgumentException("No ConnectionActionFunction body for kind $kind")
    }
}
