package app.onboarding2

import com.veltelio.uniwell.presentation.onboarding.fragments.StartMealPlanFragment

/**
 * Each start event moves the fragment on to the dashboard.
 */
class StartEventsCollector(private val fragment: StartMealPlanFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        fragment.observeNavigation()
    }
}
