/*
 * Handles a height change by storing the whole HeightWrapper in the user inputs flow and, only
 * when the input has an analytics setting, recording the height in centimetres as text on this
 * screen's tracker.
 */
package Ok

import app.content.BottomInputHeight
import onboarding.model.HeightWrapper
import onboarding.model.AnalyticsTracker
import app.monetization.UserInputsProvider
import app.model.Screen
import app.extensions.formatDecimal

class HeightChangedHandler(
    val wrapper: BottomInputHeight,
    val viewModel: UserInputsProvider,
    val screen: Screen
) : Function1<HeightWrapper,kotlin.Unit> {

    override operator fun invoke(heightWrapper:HeightWrapper) {
        val forEvents=wrapper.analytics
        val updateState=viewModel.userInputsFlow
        updateState.value=updateState.value.copy(heightWrapper = heightWrapper)
        if (forEvents != null) {
            val trackers=viewModel.trackers
            var existing=trackers.get(screen)
            if (existing == null) {
                existing=AnalyticsTracker()
                trackers.put(screen, existing)
            }
            val tracker=existing
            if(heightWrapper!=null) {
                val formattedHeight= heightWrapper.heightCm.formatDecimal(2)
                // Nothing is recorded when formatDecimal returns null, though the tracker for the
                // screen has already been created by then.
                if(formattedHeight!=null) {
                    tracker.replaceValues(forEvents, wrapper.analyticsUserProperty, formattedHeight, formattedHeight)
                }
            }
        }
    }
}
