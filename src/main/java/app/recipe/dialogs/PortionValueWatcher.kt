/*
 * Feeds the portion field's text changes into PortionValueCollector after a 300 ms debounce, so
 * only text left unchanged that long reaches the view model. The call suspends while collecting.
 */
package app.recipe.dialogs

import app.ui.binding.TextInputFormBinding
import reactivecircus.flowbinding.android.widget.textChanges
import com.veltelio.uniwell.presentation.recipe.dialog.RecipePortionBottomSheet
import kotlinx.coroutines.flow.debounce

suspend fun watchPortionValue(
    inputBinding: TextInputFormBinding,
    sheet: RecipePortionBottomSheet
) {
    val flow = inputBinding.valueEditText.textChanges()
    val debounced = flow.debounce(300L)
    debounced.collect(PortionValueCollector(sheet))
}
