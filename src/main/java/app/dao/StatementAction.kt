package app.dao

import androidx.sqlite.SQLiteConnection
import app.diary.appbar.AppBarState
import app.mealplan3.IngredientModel
import androidx.compose.animation.EnterTransition

/**
 * Callback without captured values; [kind] selects which action runs.
 */
internal class StatementAction(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0 and 1 clear a whole table. A single step runs the DELETE, and no rows
                // are returned.
                val _connection = input as SQLiteConnection
                val _sql = "DELETE FROM product_access"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            1 -> {
                val _connection = input as SQLiteConnection
                val _sql = "DELETE FROM shopping_list_ingredients"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            // Maps an ingredient model to its ingredient's id.
            2 -> (input as IngredientModel).ingredient.ingredientId
            // 3 to 5 are the chat SDK's own callbacks; the SDK runs its own copies of them: no
            // transition, and nothing to do on the keyboard action or the semantics block.
            3 -> EnterTransition.None
            4 -> Unit
            5 -> Unit
            else -> {
                // Expects at least two numeric elements. An empty or one-element list throws
                // IndexOutOfBoundsException, and a non-number throws ClassCastException.
                val list = input as List<*>
                AppBarState((list[0] as Number).toFloat(), (list[1] as Number).toFloat())
            }
        }
    }
}
