/*
 * Records whether a feature's satisfaction dialog was shown. It writes a preferences entry keyed
 * by the feature's enum name and the current profile id, on the weightProvider dispatcher.
 */
package app.domain.trackers

import app.analytics6.AppsFlyerSetup
import app.preferences.AppPreferences
import app.provider3.Providers
import com.veltelio.uniwell.domain.cylarex.models.Feature
import javax.inject.Inject
import usecase.UseCase

class FeatureSatisfactionDialogShownUseCase @Inject constructor(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers,
    private val profileManager: AppsFlyerSetup,
) : UseCase<Unit, FeatureSatisfactionDialogShownUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(val feature: Feature, val shown: Boolean)

    override suspend fun execute(parameters: Params) {
        /**
         * A missing profile does not skip the write, because orEmpty supplies the id instead.
         */
        settingsRepository.updateEntry(
            parameters.feature.name,
            profileManager.getProfile()?.id.orEmpty(),
            parameters.shown
        )
    }
}
