/*
 * Runs the given action only when the view model's paid state reports paid access; otherwise it
 * emits a not-paid event.
 */
package app.home

import app.data.access.hasPaidAccess
import app.util.emitUnit

class PaidStateNavigation(
    private val viewModel: HomeViewModel,
    private val onPaidAction: suspend () -> Unit,
) {

    suspend operator fun invoke() {
        // Compared with true, so a null result counts as not paid.
        if (viewModel.paidState.hasPaidAccess() == true) {
            onPaidAction()
        } else {
            viewModel.notPaidEvents.emitUnit()
        }
    }
}
