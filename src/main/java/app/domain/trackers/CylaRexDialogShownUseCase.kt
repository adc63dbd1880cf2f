package app.domain.trackers

import app.preferences.SettingsRepo
import app.provider3.DispatcherProvider
import com.veltelio.uniwell.domain.cylarex.models.Feature
import javax.inject.Inject
import profile.ProfileManagerS3
import usecase.UseCase

class CylaRexDialogShownUseCase @Inject constructor(
    private val settingsRepository: SettingsRepo,
    dispatcherProvider: DispatcherProvider,
    private val profileManager: ProfileManagerS3,
) : UseCase<Unit, CylaRexDialogShownUseCase.Params>(dispatcherProvider.io) {

    class Params(val feature: Feature, val shown: Boolean)

    /**
     * Keyed by the feature's enum name; with no profile the stored value is an empty string. Runs
     * on the io dispatcher.
     */
    override suspend fun execute(parameters: Params) {
        settingsRepository.updateEntry(
            key = parameters.feature.name,
            value = profileManager.getProfile()?.id.orEmpty(),
            enabled = parameters.shown
        )
    }
}
