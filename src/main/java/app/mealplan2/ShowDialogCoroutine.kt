/*
 * Shows a string resource as a long snackbar on the settings fragment's activity; requireActivity
 * throws if the fragment is detached.
 */
package app.mealplan2

import app.base.UiText
import app.ui2.showLongSnackbar
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanSettingsFragment

class ShowDialogCoroutine(val fragment: MealPlanSettingsFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(messageRes: Int) {
        this.fragment.requireActivity().showLongSnackbar(UiText.Resource(messageRes))
    }
}
