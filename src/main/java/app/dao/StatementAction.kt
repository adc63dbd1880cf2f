package app.dao

import androidx.sqlite.SQLiteConnection
import app.diary.appbar.AppBarState
import app.mealplan3.IngredientModel
import io.intercom.android.sdk.m5.navigation.HelpCenterDestinationKt
import io.intercom.android.sdk.survey.ui.questiontype.text.TextInputPillKt
import io.intercom.android.sdk.views.compose.IntercomOutlinedTextFieldKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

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
            2 -> (input as IngredientModel).ingredient.id
            3 -> HelpCenterDestinationKt.a(input as AnimatedContentTransitionScope)
            4 -> TextInputPillKt.h(input as KeyboardActionScope)
            5 -> IntercomOutlinedTextFieldKt.b(input as SemanticsPropertyReceiver)
            else -> {
                // Expects at least two numeric elements. An empty or one-element list throws
                // IndexOutOfBoundsException, and a non-number throws ClassCastException.
                val list = input as List<*>
                AppBarState((list[0] as Number).toFloat(), (list[1] as Number).toFloat())
            }
        }
    }
}
