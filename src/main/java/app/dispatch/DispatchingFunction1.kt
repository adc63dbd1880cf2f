/*
 * Routes one-argument callables to one of eight behaviours by switchId, using two captured values
 * plus the call argument. Most branches work with a SQLite connection, passed either as the
 * argument or as a capture. They run inserts, bound statements, relation loads or a single-row
 * query. The others update Compose state for a text field or scroll a focused element into view.
 * Each branch casts its inputs directly, so a mismatched capture or argument throws
 * ClassCastException.
 */
package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection
import app.callbacks6.TrackerFoodDaoImpl
import app.tracker.model.TrackerFoodEntity
import app.tracker.model.MacroAmounts
import workout.IngredientQueries_Impl
import app.database.ShoppingListDaoImpl
import app.ingredients.model.ShoppingListIngredientEntity
import app.achievements6.AchievementDaoImpl
import app.tracker.dao.DiaryDao
import androidx.collection.ArrayMap
import app.ingredients.model.QuariRixNote
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusState
import achievementmodel.RecentAchievement
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.launch

/** Unified dispatcher for one-argument lambdas that capture two values. */
class DispatchingFunction1(
    val switchId: Int,
    val captured1: Any,
    val captured2: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (switchId) {
        0 -> {
            // Input over 1024 characters leaves the text state unchanged; for example, a
            // 1025-character paste is dropped. The non-blank flag still follows the new text.
            val updatedText = p1 as String
            // Text longer than 1024 characters is not stored
            if (updatedText.length <= 1024) {
                (captured1 as MutableState<String>).value = updatedText
            }
            (captured2 as MutableState<Boolean>).value = !updatedText.isBlank()
            Unit
        }
        // Returns whatever the insertion adapter's insert returns.
        1 -> (captured1 as TrackerFoodDaoImpl).__insertionAdapterOfTrackerFoodEntity.insert(
            p1 as SQLiteConnection,
            captured2 as TrackerFoodEntity
        )
        // captured1 is the SQL text, and captured2 supplies the values, bound in list order.
        2 -> {
            (p1 as SQLiteConnection).prepare((captured1 as String)).use { statement ->
                (captured2 as List<*>).forEachIndexed { index, value ->
                    val itemIndex = index + 1
                    // SQLite parameters are 1-based, so list index 0 binds to parameter 1. Every
                    // element must be a String.
                    statement.bindText(itemIndex, value as String)
                }
                // Steps once to execute the statement; no rows are read.
                statement.step()
            }
            Unit
        }
        3 -> {
            // Fills the ArrayMap passed as the argument, loading over the captured connection.
            @Suppress("UNCHECKED_CAST")
            (captured1 as IngredientQueries_Impl).loadPreparationSteps(
                captured2 as SQLiteConnection,
                p1 as ArrayMap<String, MutableList<QuariRixNote>>
            )
            Unit
        }
        4 -> {
            // Runs a single-row lookup keyed by the calculation id held in captured1.
            val conn = p1 as SQLiteConnection
            val sql = "SELECT * FROM shopping_list_ingredients WHERE calculation_id=?"
            conn.prepare(sql).use { stmt ->
                stmt.bindText(1, captured1 as String)
                // Columns are found by name, so a missing column throws instead of reading the
                // wrong field.
                val calId = getColumnIndexOrThrow(stmt, "calculation_id")
                val ingId = getColumnIndexOrThrow(stmt, "ingredient_id")
                val nameCol = getColumnIndexOrThrow(stmt, "name")
                val calCol = getColumnIndexOrThrow(stmt, "calories")
                val amtCol = getColumnIndexOrThrow(stmt, "amount")
                val typeCol = getColumnIndexOrThrow(stmt, "amount_type")
                val exAmtCol = getColumnIndexOrThrow(stmt, "extra_amount")
                val exTypeCol = getColumnIndexOrThrow(stmt, "extra_amount_type")
                val brandCol = getColumnIndexOrThrow(stmt, "brand_name")
                val ready2EatCol = getColumnIndexOrThrow(stmt, "is_ready_to_eat")
                val courseCol = getColumnIndexOrThrow(stmt, "courseId")
                val imageCol = getColumnIndexOrThrow(stmt, "image_url")
                val dao = captured2 as ShoppingListDaoImpl
                // Only the first matching row is read; later matches are ignored.
                if (stmt.step()) {
                    // Nullable columns are checked with isNull before reading, and is_ready_to_eat
                    // becomes true for any non-zero value.
                    ShoppingListIngredientEntity(
                        stmt.getText(calId),
                        stmt.getText(ingId),
                        stmt.getText(nameCol),
                        stmt.getLong(calCol).toInt(),
                        stmt.getDouble(amtCol).toFloat(),
                        ShoppingListDaoImpl.parseUnitType(stmt.getText(typeCol)),
                        if (stmt.isNull(exAmtCol)) null else stmt.getDouble(exAmtCol).toFloat(),
                        if (stmt.isNull(exTypeCol)) null else ShoppingListDaoImpl.parseUnitType(stmt.getText(exTypeCol)),
                        if (stmt.isNull(brandCol)) null else stmt.getText(brandCol),
                        stmt.getLong(ready2EatCol).toInt() != 0,
                        stmt.getText(courseCol),
                        stmt.getText(imageCol)
                    )
                } else {
                    // No matching row yields null.
                    null
                }
            }
        }
        // A focused text pill is scrolled into view, as the chat SDK's survey pill does.
        5 -> {
            // Only gaining focus triggers the scroll; losing focus does nothing.
            if ((p1 as FocusState).isFocused) {
                (captured1 as CoroutineScope).launch { (captured2 as BringIntoViewRequester).bringIntoView() }
            }
            // bringIntoView suspends, so it runs in a launched coroutine and the callback returns
            // at once.
            Unit
        }
        // Inserts the captured achievement over the connection passed as the argument.
        6 -> {
            (captured1 as AchievementDaoImpl).__insertAdapterOfRecentAchievement_1.insert(
                p1 as SQLiteConnection,
                captured2 as RecentAchievement
            )
            Unit
        }
        else -> {
            // Every switchId above 6 lands here and fills the passed ArrayMap through
            // loadServingsByFood.
            @Suppress("UNCHECKED_CAST")
            (captured1 as DiaryDao).loadServingsByFood(
                captured2 as SQLiteConnection,
                p1 as ArrayMap<String, MutableList<MacroAmounts>>
            )
            Unit
        }
    }
}
