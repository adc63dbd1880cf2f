/*
 * Sends the close event that the choose-goal screen listens for.
 */
package trackers.goal.viewmodels

import app.util.emitUnit

internal class CloseFragmentCoroutine(private val viewModel: ChooseGoalViewModel) {
    suspend operator fun invoke() {
        viewModel.closeSignal.emitUnit()
    }
}
