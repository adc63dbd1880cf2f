/*
 * Bundles several unrelated callbacks into one function object chosen by kind, each working on a
 * single captured receiver. Kind 0 reads every product_access row into ProductAccess objects and
 * is the query behind ProductAccessDaoImpl.observeState. Kind 1 deletes a workout's equipment
 * relations on the connection it is handed. Kinds 3 and up are UI callbacks: turning a stored
 * Offset into an IntOffset, firing an ingredient's selection callback, and cancelling a recipe
 * edit. Each branch casts its own input and receiver, so a caller must pair every kind with
 * matching types.
 */
package app.dao

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.mealplan.epoxy.IngredientMealModel
import app.analytics.events2.RecipeEditCanceledEvent
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import productaccess.local.ProductAccess
import productaccess.local.ProductAccess.ProductAccessSource

/**
 * Callback with one captured value; [kind] selects which action runs.
 */
internal class QueryAction(
    val receiver: Any,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Every branch returns from inside the when. Any kind above 4, or below 0, reaches the
        // recipe-edit branch.
        when (kind) {
            0 -> {
                val connection = input as SQLiteConnection
                // The query has no WHERE clause, so the list holds every row in whatever order
                // SQLite returns them, and is empty when the table is empty.
                val _sql = "SELECT * FROM product_access"
                val _stmt = connection.prepare(_sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfExpiresAt = getColumnIndexOrThrow(_stmt, "expiresAt")
                    val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOfEntityId = getColumnIndexOrThrow(_stmt, "entityId")
                    val _result = ArrayList<ProductAccess>()
                    while (_stmt.step()) {
                        val _item: ProductAccess
                        val _tmpId = _stmt.getLong(_columnIndexOfId)
                        // The type column is read without a null check, unlike the three nullable
                        // columns. Text with no matching constant throws from the companion
                        // converter, and finally still closes the statement.
                        val _tmpType = ProductAccessDaoImpl.__ProductAccessType_String_toAccessType(
                            _stmt.getText(
                                _columnIndexOfType
                            )
                        )
                        val _tmpExpiresAt: String?
                        if ((_stmt.isNull(_columnIndexOfExpiresAt))) {
                            _tmpExpiresAt = null
                        } else {
                            _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt)
                        }
                        val _tmpSource: ProductAccessSource?
                        if ((_stmt.isNull(_columnIndexOfSource))) {
                            _tmpSource = null
                        } else {
                            _tmpSource = ProductAccessDaoImpl.__ProductAccessSource_String_toAccessSource(
                                _stmt.getText(
                                    _columnIndexOfSource
                                )
                            )
                        }
                        val _tmpEntityId: Int?
                        if ((_stmt.isNull(_columnIndexOfEntityId))) {
                            _tmpEntityId = null
                        } else {
                            // The stored Long is narrowed back to Int, matching the widening done
                            // in the insert adapter.
                            _tmpEntityId = _stmt.getLong(_columnIndexOfEntityId).toInt()
                        }
                        _item = ProductAccess(_tmpId,_tmpType,_tmpExpiresAt,_tmpSource,_tmpEntityId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                val connection = input as SQLiteConnection
                // Here receiver carries the workout id string, not an object.
                val workoutId = receiver as String
                run {
                    val _sql = "DELETE FROM equipment_to_workout_relation WHERE workout_id=?"
                    val _stmt = connection.prepare(_sql)
                    try {
                        var _argIndex = 1
                        _stmt.bindText(_argIndex, workoutId)
                        // A single step runs the DELETE. An id with no relation rows simply
                        // deletes nothing.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
                return Unit
            }
            2 -> {
                error("QueryAction kind 2: TrackerFoodInfoFragment and TrackerFoodInfoViewModel.getRecipe(args.id) are not in this program")
            }
            3 -> {
                // toInt truncates toward zero, for example Offset(12.7f, -3.4f) gives
                // IntOffset(12, -3).
                val targetTextPosition = receiver as MutableState<Offset>
                return IntOffset(
                    targetTextPosition.value.x.toInt(),
                    targetTextPosition.value.y.toInt(),
                )
            }
            4 -> {
                (receiver as IngredientMealModel).mealSelection?.invoke()
                return Unit
            }
            else -> {
                val recipeEdit = receiver as RecipeEditFragment
                // The cancel event is logged before the back stack is popped, while the fragment
                // is still the current destination.
                recipeEdit.analytics.logEvent(RecipeEditCanceledEvent, emptyMap())
                NavHostFragment.findNavController(recipeEdit).popBackStack()
                return Unit
            }
        }
    }
}
