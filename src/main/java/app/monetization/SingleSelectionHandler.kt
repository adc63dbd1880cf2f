/*
 * Toggles one image option in or out of the selected-value set held in the view model's flow for
 * its condition, and mirrors the change in the per-screen AnalyticsTracker. Other chosen options
 * are kept.
 */
package app.monetization

import app.content.ImageMultipleChoice
import app.model.Screen
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import onboarding.model.AnalyticsTracker
import selection.MultipleImageSelection

class SingleSelectionHandler(
    private val fragment: MonetizationFragment,
    private val screenData: Screen
) : (ImageMultipleChoice, MultipleImageSelection) -> Unit {
    override fun invoke(
        condition: ImageMultipleChoice,
        userSelectionContent: MultipleImageSelection
    ) {
        val currentTracker = fragment.viewModel.trackers.getOrPut(screenData) { AnalyticsTracker() }
        val flow = fragment.viewModel.selectedValuesFlow(condition.conditionName)

        val newList = flow.value.toMutableSet()

        val selection = userSelectionContent

        // Membership decides the direction: a value already present is removed, and otherwise it
        // is added.
        if (selection.conditionValue in newList) {
            newList.remove(selection.conditionValue)

            currentTracker.removeSelection(condition, selection)
        } else {
            newList.add(selection.conditionValue)
            currentTracker.addSelection(condition, selection)
        }

        // The tracker is cleared once nothing remains selected.
        if (newList.isEmpty()) {
            currentTracker.clearSelection(condition)
        }

        // The copy replaces the flow's value only after both set and tracker are updated.
        flow.value = newList
    }
}
