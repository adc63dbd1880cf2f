/*
 * Declares one factory method that turns a fragment into a MealPlanViewPagerAdapter.
 */
package app.fragment

import androidx.fragment.app.Fragment
import mealplanpager.MealPlanViewPagerAdapter

internal interface FragmentBindingProvider {
    fun createBinding(fragment: Fragment): MealPlanViewPagerAdapter
}
