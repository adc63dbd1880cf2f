package app.fasting.onboard

import app.analytics.events2.AgeFastingScreenShown
import app.analytics.events2.ScreenSource
import app.analytics.events2.WaterFastingScreenShownEvent
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub

internal class OnFeatureStubShownLambda(
    private val stub: FeatureStub,
    private val viewModel: FastingViewModel,
) : SuspendFunction0<Unit> {
    /**
     * The when must cover every FeatureStub value, so a new stub needs its own event here.
     */
    override suspend fun invoke() {
        val event: Event =
            when (stub) {
                FeatureStub.AGE_FASTING -> AgeFastingScreenShown
                FeatureStub.WATER_FASTING -> WaterFastingScreenShownEvent
            }
        viewModel.analytics.track(
            event,
            props =
                mapOf(
                    "source" to ScreenSource.Onboarding.getValue(),
                ),
        )
    }
}
