package app.database.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.ingredients.model.Meal
import mealplan.MealPlanDao2_Impl

// Relation fetch handed to recursiveFetchArrayMap; [kind] picks the DAO fetch that runs on the
// connection held in [argument] for the key map it is given.
class RelationFetchLambda(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (kind) {
        3 -> {
            @Suppress("UNCHECKED_CAST")
            (receiver as MealPlanDao2_Impl).loadMealsByDayId(argument as SQLiteConnection, p0 as ArrayMap<String, MutableList<Meal>>)
            Unit
        }
        else -> throw IllegalArgumentException("No RelationFetchLambda body for kind $kind")
    }
}
