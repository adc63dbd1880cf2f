/*
 * Turns each meal-plan section the flow emits into a navigation action from the settings screen.
 * It then hands that action to the fragment's navigateTo, with null as the second argument.
 */
package app.profile.nav

import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SettingsFragment
import kotlinx.coroutines.flow.FlowCollector
import profile.MealPlanSection

internal class SettingsDestinationCollector(private val fragment: SettingsFragment) : FlowCollector<MealPlanSection> {
    override suspend fun emit(value: MealPlanSection) {
        val action = when (value) {
            MealPlanSection.MealPlan -> ActionSettingsFragmentToMealPlanSettingsFragment(Event.SourceValue.Profile)
            MealPlanSection.Paywall -> ActionSettingsToPaywall()
            MealPlanSection.Login -> {
                // For Login, the hosting activity is finished before the login action is built and
                // navigated to.
                fragment.requireActivity().finish()
                ActionSettingsFragmentToLoginActivity(false, false)
            }
        }
        fragment.navigateTo(action, null)
    }
}
