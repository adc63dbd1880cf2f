/*
 * Opens a prompt dialog for the meal that matches the currently checked eating-group radio button.
 */
package app.profile.nav

import app.dialogs.PromptDialogFragment
import app.reminder.ScheduleActionFunction
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.MealsPerDayFragment
import profile.viewmodel.MealsPerDayViewModel

class MealsPerDayOptionsCoroutine(
    private val fragment: MealsPerDayFragment,
    private val viewModel: MealsPerDayViewModel
) {
    fun run() {
        val meals = fragment.meals
        val id = fragment.binding.eatingGroupsContainer.checkedRadioButtonId

        // meals is indexed by the checked button's view id, not by its position in the group.
        val meal = meals[id]

        val promptDialog = PromptDialogFragment()
        promptDialog.presenter = ScheduleActionFunction(viewModel, meal, fragment, 1)
        // Showing the dialog through childFragmentManager ties it to this fragment; no tag is
        // given.
        promptDialog.show(fragment.childFragmentManager, null)
    }
}
