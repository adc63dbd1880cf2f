/*
 * Emits a single Unit into statusRequests each time it is invoked.
 */
package app.fasting2

import fastingviewmodel.FastingViewModel

internal class ShowOnboardingCoroutine(val viewModel: FastingViewModel) {
    suspend operator fun invoke() {
        viewModel.statusRequests.emit(Unit)
    }
}
