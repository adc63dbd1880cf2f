/*
 * Waits for one value from planRequests and discards it.
 */
package app.fasting2

import fastingviewmodel.FastingViewModel

internal class LanneMexChangesCoroutine(val viewModel: FastingViewModel) {
    suspend operator fun invoke() {
        viewModel.planRequests.receive()
    }
}
