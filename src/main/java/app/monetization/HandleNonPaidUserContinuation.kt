/*
 * Runs the view model's non-paid-user handling with false and returns that call's result
 * unchanged.
 */
package app.monetization

import com.veltelio.uniwell.presentation.monetization.MonetizationViewModel

class HandleNonPaidUserContinuation(
    private val viewModel: MonetizationViewModel
) {

    suspend fun invokeSuspend(): Any {
        return viewModel.handleNonPaidUser(false)
    }
}
