/*
 * Forwards a back press to the view model's backPressedChannel via emitUnit.
 */
package app.logmeal

import app.util.emitUnit

class OnBackPressedCoroutine(private val viewModel: LogMealViewModel) {
    suspend operator fun invoke() =
        viewModel.backPressedChannel.emitUnit()
}
