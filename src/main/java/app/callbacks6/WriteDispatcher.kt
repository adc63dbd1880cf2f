/*
 * Bundles two stored objects and a variant number into a one-argument function for database
 * writes, relation loading and listener registration. Most branches take the connection as the
 * call argument and return Unit. Variant 3 takes the connection from [binding] and the map to fill
 * as the argument. Variant 5 touches no database; it adds a callback and returns a
 * ListenerDisposable.
 */
package app.callbacks6

import androidx.collection.ArrayMap
import app.database.CustomRecipeDaoImpl
import workout.IngredientQueries_Impl
import app.database.ShoppingListDaoImpl
import app.callbacks.StatementFactory
import app.fasting.onboarding.CarouselState
import app.compound.IngredientCompoundEntity
import app.ingredients.model.ShoppingListIngredientEntity
import app.login.DispatchingAction
import app.model.entity.LearnTrendingEntity
import app.onboarding.story.ListenerDisposable
import app.ingredients.model.CustomRecipeEntity
import app.tracker.dao.DiaryDao
import androidx.sqlite.SQLiteConnection
import learn.dao.LearnDaoImpl

// One-argument write and registration callbacks; [variant] selects which one runs.
class WriteDispatcher(
    val variant: Int,
    val target: Any,
    val binding: Any,
) : (Any?) -> Any {
    override fun invoke(its: Any?): Any {
        return when (variant) {
            0 -> {
                // [target] is the diary id and [binding] is the eating type text, bound in the
                // same order as the SQL placeholders.
                val connection = its as SQLiteConnection
                val diaryId = target as String
                val query = StatementFactory.prepare(
                    binding as String,
                    "\$alteTor",
                    connection,
                    "_connection",
                    "DELETE FROM tracked_food_record WHERE diary_id=? AND diary_eating_type=?"
                )
                try {
                    query.bindText(1, diaryId)
                    query.bindText(2, binding as String)
                    // A single step runs the delete. Its result is not needed, since a DELETE
                    // returns no rows.
                    query.step()
                    Unit
                } finally {
                    query.close()
                }
            }

            1 -> {
                (target as LearnDaoImpl).__insertionAdapterOfLearnTrendingEntity.insert(
                    its as SQLiteConnection,
                    binding as LearnTrendingEntity
                )
                Unit
            }

            2 -> {
                val unused = target as CustomRecipeDaoImpl
                unused.customRecipeUpsertAdapter.upsert(its as SQLiteConnection, binding as CustomRecipeEntity)
                Unit
            }

            3 -> {
                // Unlike the other database branches, the connection comes from [binding] and the
                // call argument is the map to fill.
                val unused = target as IngredientQueries_Impl
                unused.loadIngredients(
                    binding as SQLiteConnection,
                    its as ArrayMap<String, MutableList<IngredientCompoundEntity>>
                )
                Unit
            }

            4 -> {
                val unused = target as ShoppingListDaoImpl
                unused.__insertAdapterOfShoppingListIngredient.insert(its as SQLiteConnection, binding as ShoppingListIngredientEntity)
                Unit
            }

            // The action is added to the carousel's end callbacks. The returned ListenerDisposable
            // holds the same carousel and action.
            5 -> {
                (target as CarouselState).onEndCallbacks.add(binding as DispatchingAction)
                ListenerDisposable(
                    target,
                    binding as DispatchingAction
                )
            }

            else -> {
                // The element type is irrelevant here; the list is only handed to the adapter.
                (target as DiaryDao).__insertAdapterOfMealEntry.insert(
                    its as SQLiteConnection,
                    binding as ArrayList<Nothing>
                )
                // Every variant other than 0 to 5 lands in this branch, negative values included,
                // and it returns Unit after the insert.
                Unit
            }
        }
    }
}
