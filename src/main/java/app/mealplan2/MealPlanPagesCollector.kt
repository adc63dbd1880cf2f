/*
 * Updates the meal plan pager from a pair made of the selected date range and all meal plan
 * ranges. An empty list shows the start stub and leaves the pager alone. Otherwise the stub is
 * hidden, a fresh adapter is built and attached, its days are replaced by the list, and the page
 * whose start date matches the selection is shown.
 */
package app.mealplan2

import android.view.View
import app.mealplan3.DateRange
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

class MealPlanPagesCollector(private val fragment: MealPlanFragment) : suspend (Pair<DateRange, List<DateRange>>) -> Unit {
    override suspend fun invoke(pages: Pair<DateRange, List<DateRange>>) {
        val (selectedDateRange, mealPlanDateRanges) = pages
        if (mealPlanDateRanges.isEmpty()) {
            fragment.binding.startMealPlanStub.visibility = View.VISIBLE
            return
        }
        
        fragment.binding.startMealPlanStub.visibility = View.GONE
        
        with(fragment.binding.viewPager) {
            // Initialize adapter with the appropriate configuration
            fragment.mealPlanPagerAdapter = fragment.mealPlanViewPagerAdapterFactory.create(fragment)
            adapter = fragment.mealPlanPagerAdapter
            offscreenPageLimit = 1
        }

        fragment.mealPlanPagerAdapter?.apply {
            mealPlanDays.clear()
            mealPlanDays.addAll(mealPlanDateRanges)
        }

        fragment.mealPlanPagerAdapter?.apply {
            val selectedDatePosition = mealPlanDays
                .indexOfFirst { dateRange -> dateRange.startDate == selectedDateRange.startDate }
            
            // indexOfFirst yields -1 when no start date matches, so the current item is not set
            // and onPageSelected is not called. For example, a match at the second range selects
            // position 1 without animation.
            if (selectedDatePosition in 0 until mealPlanDays.size) {
                fragment.binding.viewPager.setCurrentItem(selectedDatePosition, false)
                fragment.onPageSelected(selectedDatePosition)
            }
        }
    }
}
