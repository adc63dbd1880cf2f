package app.mealplan2

import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

internal class ViewPagerPageSelector(private val target: MealPlanFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(index: Int) {
        // Does nothing until the pager adapter exists.
        val adapter = target.mealPlanPagerAdapter ?: return
        // Selection is skipped while the adapter is empty, because there is no page to select.
        if (adapter.mealPlanDays.size > 0) {
            target.onPageSelected(index)
        }
    }
}
