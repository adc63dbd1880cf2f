/*
 * Bundles five unrelated callbacks, chosen by kind: deleting a course's preparation steps,
 * confirming a fasting-record delete, applying an ingredient edit, forwarding a refund click, and
 * formatting a map entry as text.
 */
package app.database

import android.view.View
import app.fasting.edit.SolriNexEditAction
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordBottomDialog
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData

class RefundClickHandler(val captured: Any, val kind: Int) : (Any) -> Any {
    override fun invoke(argument: Any): Any {
        return when (kind) {
            0 -> run {
                val connection = argument as androidx.sqlite.SQLiteConnection
                val courseId = captured as String
                connection.prepare("DELETE FROM preparation_steps WHERE course_id=?").use { statement ->
                    statement.bindText(1, courseId)
                    statement.step()
                }
                Unit
            }
            1 -> run {
                // Only a true result sends the confirm event; false does nothing, and the branch
                // yields Unit either way.
                val isConfirmed = argument as Boolean
                val dialog = captured as SolriNexEditRecordBottomDialog
                if (isConfirmed) {
                    dialog.viewModel.onEvent(SolriNexEditAction.OnDeleteDialogConfirmed)
                }
            }
            2 -> run {
                val recipeEditIngredientData = argument as RecipeEditIngredientData
                val recipeFragment = captured as RecipeEditFragment
                recipeFragment.viewModel.applyIngredientEdit(recipeEditIngredientData)
            }
            3 -> run {
                // The clicked view is cast but not used; only the captured callback runs.
                val view = argument as View
                val onRefundClicked = captured as () -> Unit
                onRefundClicked()
            }
            else -> run {
                // Builds key=value text, printing "(this Map)" where the key or value is the map
                // itself, so formatting does not recurse. For example, key "a" with the map as its
                // value gives a=(this Map).
                val entry = argument as Map.Entry<*, *>
                val thisMap = captured as AbstractMap<*, *>
                val key = entry.key
                val value = entry.value
                buildString {
                    val keyName = if (key === thisMap) "(this Map)" else "$key"
                    append(keyName)
                    append('=')
                    val valueName = if (value === thisMap) "(this Map)" else "$value"
                    append(valueName)
                }
            }
        }
    }
}
