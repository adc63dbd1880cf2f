/*
 * Writes the given flag straight into the view model's errorState value.
 */
package app.fasting2

import fastingviewmodel.FastingViewModel

internal class SubscribeContentStateCoroutine(val viewModel: FastingViewModel) {
    suspend operator fun invoke(enabled: Boolean) {
        viewModel.errorState.value = enabled
    }
}
