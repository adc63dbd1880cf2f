/*
 * The same cast-by-kind dispatch with three actions: kind 0 asks the monetization fragment to go
 * back, kind 1 builds a meal-plan DAO, and any other kind sends OnDeleteClicked through the
 * fasting-result event reference.
 */
package app.monetization

import com.veltelio.uniwell.app.AppDatabase_Impl
import mealplan.MealPlanDao2_Impl
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import fasting.result2.FastingResultAction
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference

internal class DispatchAction(
    private val target: Any,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as MonetizationFragment).onBackRequested()
            Unit
        }
        1 -> MealPlanDao2_Impl(target as AppDatabase_Impl)
        else -> {
            (target as EventFunctionReference)(FastingResultAction.OnDeleteClicked)
            Unit
        }
    }
}
