/*
 * Puts three unrelated callbacks behind one function type: a search text-field value change, a
 * recipe relation insert on a SQLite connection, and a DisposableEffect body that installs a
 * keyboard insets listener. sourceType picks the branch, and receiver and callback must have the
 * types that branch casts to.
 */
package app.meals.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.view.ViewCompat
import androidx.sqlite.SQLiteConnection
import app.coach.InsetsListenerDisposable
import app.keyboard.OnKeyboardChange
import app.database.CustomRecipeDaoImpl
import app.ingredients.model.CustomRecipeEntity
import app.searchfield.QueryChangeHandler
import com.veltelio.uniwell.presentation.home.screens.diary.dialog.FakeChatDialogFragment

// Runs one of several callbacks, chosen by sourceType.
class SearchEffectLambda(
    private val sourceType: Int,
    private val receiver: Any,
    private val callback: Any
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (sourceType) {
            0 -> {
                val newValue = value as TextFieldValue
                val onValueChange = receiver as QueryChangeHandler
                val state = callback as MutableState<TextFieldValue>
                // Only text or selection changes reach onValueChange, so a change that only alters
                // the IME composition range doesn't re-run the query handler.
                if (state.value.text != newValue.text || state.value.selection != newValue.selection) {
                    onValueChange(newValue.text)
                }
                // The state always takes newValue, including composition, so the field stays in
                // step with the keyboard even when the handler was skipped.
                state.value = newValue
                Unit
            }
            // The recipe is written through the dao's eatingGroupRelationInserter on the caller's
            // connection, and the branch returns Unit.
            1 -> {
                val connection = value as SQLiteConnection
                val dao = receiver as CustomRecipeDaoImpl
                val recipe = callback as CustomRecipeEntity
                dao.eatingGroupRelationInserter.insert(connection, recipe)
                Unit
            }
            else -> {
                (value as DisposableEffectScope)
                val fragment = receiver as FakeChatDialogFragment
                val isKeyboardVisible = callback as MutableState<Boolean>
                // The listener is kept in fragment.keyboardListener and registered on the
                // activity's decor view, which receives the window's insets. It is built from
                // isKeyboardVisible.
                fragment.keyboardListener = OnKeyboardChange(isKeyboardVisible)
                ViewCompat.setOnApplyWindowInsetsListener(
                    fragment.requireActivity().window.decorView, fragment.keyboardListener
                )
                // Becomes the effect's result and is built from the fragment that now holds the
                // listener.
                InsetsListenerDisposable(
                    fragment
                )
            }
        }

    }
}
