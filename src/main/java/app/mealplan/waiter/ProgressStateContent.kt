/*
 * Wraps the dialog's LoadingContent as a function of Composer and flags, so it can be passed where
 * a composable lambda is expected.
 */
package app.mealplan.waiter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.veltelio.uniwell.presentation.home.waiter.WaitCreationMealPlanDialog

class ProgressStateContent(
    private val dialog: WaitCreationMealPlanDialog,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        with(dialog) {
            // The incoming flags are ignored; the stored changed value, with its lowest bit set,
            // goes through updateChangedFlags.
            LoadingContent(composer, updateChangedFlags(changed or 1))
        }
    }
}
