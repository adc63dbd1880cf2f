/*
 * Passes the captured skipped flag unchanged to the view model's meal-plan check when invoked.
 */
package app.monetization

import com.veltelio.uniwell.presentation.monetization.MonetizationViewModel

internal class SkipFreeUserFlow(
    private val viewModel: MonetizationViewModel,
    private val skipped: Boolean
) {
    suspend operator fun invoke() = viewModel.onMealPlansChecked(skipped)
}
