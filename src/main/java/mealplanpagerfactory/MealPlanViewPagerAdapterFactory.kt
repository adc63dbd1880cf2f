package mealplanpagerfactory

import analytics.Analytics
import androidx.fragment.app.Fragment
import app.module.AudioPlayerManager
import mealplanpager.MealPlanViewPagerAdapter

/**
 * Creates the meal plan pager adapter for a hosting fragment, handing on what the day pages need.
 */
class MealPlanViewPagerAdapterFactory(
    private val analytics: Analytics,
    private val audioPlayerManager: AudioPlayerManager,
) {
    fun create(fragment: Fragment): MealPlanViewPagerAdapter =
        MealPlanViewPagerAdapter(fragment, analytics, audioPlayerManager)
}
