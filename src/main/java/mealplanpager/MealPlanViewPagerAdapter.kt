package mealplanpager

import analytics.Analytics
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dialog.BaseFragment
import app.mealplan2.MealPlanDayFragment
import app.mealplan3.DateRange
import app.mealplan3.MealPlanDayArgs
import app.module.AudioPlayerManager

/**
 * One page per date range of the meal plan; each page is a MealPlanDayFragment for that range.
 */
class MealPlanViewPagerAdapter(
    private val fragment: Fragment,
    private val analytics: Analytics,
    private val audioPlayerManager: AudioPlayerManager,
) : FragmentStateAdapter(fragment) {

    val mealPlanDays = mutableListOf<DateRange>()

    override fun getItemCount(): Int = mealPlanDays.size

    override fun createFragment(position: Int): Fragment =
        MealPlanDayFragment(analytics, audioPlayerManager).apply {
            // The page's view models come from the host's factory (the host is a graph-made BaseFragment).
            viewModelFactoryProvider = (fragment as BaseFragment).viewModelFactoryProvider
            arguments = bundleOf("meal_plan_day_fragment" to MealPlanDayArgs(mealPlanDays[position]))
        }
}
