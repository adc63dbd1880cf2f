/*
 * Records an analytics event when a feature stub screen appears during onboarding. Each stub maps
 * to its own screen event, and the source parameter is always set to the onboarding source.
 */
package app.fasting.onboard

import app.analytics.events2.AgeFastingScreenShown
import app.analytics.events2.ScreenSource
import app.analytics.events2.WaterFastingScreenShown
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub

internal class OnFeatureStubShownLambda(
    private val stub: FeatureStub,
    private val viewModel: FastingOnboardViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val event: Event =
            when (stub) {
                FeatureStub.AGE_FASTING -> AgeFastingScreenShown.instance
                FeatureStub.WATER_FASTING -> WaterFastingScreenShown
            }
        viewModel.analytics.track(
            event,
            params =
                mapOf(
                    "source" to ScreenSource.Onboarding.value,
                ),
        )
    }
}
