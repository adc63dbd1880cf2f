package app.mealplan2

import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import java.time.LocalDate

internal class MealPlanRefHandler(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Unit {
    /**
     * kind 0 expects a MealPlanFragment and a LocalDate. A mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any): Unit = when (kind) {
        0 -> (target as MealPlanFragment).selectStartDateClicked(p1 as LocalDate)
        // Amplitude Session Replay's own lambda (i2_2.storeEvent of an RREvent), merged here by the optimizer.
        else -> error("Amplitude Session Replay lambda: the served SDK keeps it (i2_2.storeEvent, private)")
    }
}
