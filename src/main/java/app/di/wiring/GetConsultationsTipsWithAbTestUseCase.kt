/*
 * Picks which fake chat tips to show: it asks the feature-availability use case for its info and
 * returns fasting tips only when hasConsultationsFastingTips is set, otherwise meal plan tips.
 */
package app.di.wiring

import app.provider3.Providers
import fakechat.FakeChatScreenData
import fakechat.FakeChatScreenTipModel
import feature.availability.FetchAndGetFeaturesAvailabilityInfoUseCase
import usecase.SuspendUseCase

class GetConsultationsTipsWithAbTestUseCase(
    dispatcherProvider: Providers,
    private val fetchAndGetFeaturesAvailabilityInfoUseCase: FetchAndGetFeaturesAvailabilityInfoUseCase,
) : SuspendUseCase<List<FakeChatScreenTipModel>>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): List<FakeChatScreenTipModel> {
        val featuresAvailability = fetchAndGetFeaturesAvailabilityInfoUseCase.execute()
            ?: return FakeChatScreenData.mealPlanTips
        return if (featuresAvailability.hasConsultationsFastingTips) {
            FakeChatScreenData.fastingTips
        } else {
            FakeChatScreenData.mealPlanTips
        }
    }
}
