/*
 * Sends a save event through the view model's saveEvents channel.
 */
package profile.viewmodel

import app.util.emitUnit

class SaveClickedAction(
    private val viewModel: MealsPerDayViewModel
) {

    suspend operator fun invoke() {
        viewModel.saveEvents.emitUnit()
    }

}
