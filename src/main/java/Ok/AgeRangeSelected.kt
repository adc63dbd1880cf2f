/*
 * Handles an age pick by storing it, truncated by toInt(), in the user inputs flow and, only when
 * the input has an analytics setting, recording an age bucket on this screen's tracker.
 */
package Ok

import app.content.BottomInputAge
import onboarding.model.AnalyticsTracker
import app.monetization.UserInputsProvider
import app.model.Screen

class AgeRangeSelected(
    val state: BottomInputAge,
    val viewModel: UserInputsProvider,
    val screen: Screen,
) : Function1<Number,kotlin.Unit> {

    override operator fun invoke(selectedAge:Number) {
        val forEvents=state.analytics
        val updateState=viewModel.userInputsFlow
        updateState.value=updateState.value.copy(age = selectedAge.toInt())
        if (forEvents != null) {
            val trackers=viewModel.trackers
            var existing=trackers.get(screen)
            // Trackers are made lazily, one per screen, and stored so later picks reuse the same
            // instance.
            if (existing == null) {
                existing=AnalyticsTracker()
                trackers.put(screen, existing)
            }
            val tracker=existing
            // The bucket comes from viewModel.age(), not directly from selectedAge.
            val age=viewModel.age()
            // Analytics receive the age as a bucket, not the exact value
            val ageRange=when {
                // For example 28 gives "26-30" and 50 gives "41-50"; null or any value outside
                // 0..50 gives "51+".
                age != null && age in 0..25 -> "-25"
                age != null && age in 26..30 -> "26-30"
                age != null && age in 31..40 -> "31-40"
                age != null && age in 41..50 -> "41-50"
                else -> "51+"
            }
            tracker.replaceValues(forEvents, state.analyticsUserProperty, ageRange, ageRange)
        }
    }
}
