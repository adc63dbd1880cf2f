package app.mealplan2

import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.amplitude.sessionreplay.transform.rrweb.RREvent
import `in`.i2_2
import java.time.LocalDate

internal class MealPlanRefHandler(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Unit {
    /**
     * kind 0 expects a MealPlanFragment and a LocalDate; any other kind expects i2_2 and an
     * RREvent. A mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any) = when (kind) {
        0 -> (target as MealPlanFragment).selectStartDateClicked(p1 as LocalDate)
        else -> (target as i2_2).storeEvent(p1 as RREvent)
    }
}
