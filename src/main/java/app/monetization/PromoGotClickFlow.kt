/*
 * Emits one unit event on the view model's checkout events when invoked, and does nothing else.
 */
package app.monetization

import app.util.emitUnit
import com.veltelio.uniwell.presentation.monetization.MonetizationViewModel

internal class PromoGotClickFlow(
    private val viewModel: MonetizationViewModel
) {
    suspend operator fun invoke() {
        viewModel.checkoutEvents.emitUnit()
    }
}
