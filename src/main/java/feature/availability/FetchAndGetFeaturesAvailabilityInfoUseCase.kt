/*
 * Refreshes feature availability data from the repository and then returns the current
 * availability info.
 */
package feature.availability

import app.features2.FeaturesAvailabilityInfo
import app.provider3.Providers
import feature.availability.repository.FeaturesAvailabilityRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import usecase.SuspendUseCase

class FetchAndGetFeaturesAvailabilityInfoUseCase @Inject constructor(
    dispatcherProvider: Providers,
    private val featuresAvailabilityRepository: FeaturesAvailabilityRepository
) : SuspendUseCase<FeaturesAvailabilityInfo>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): FeaturesAvailabilityInfo {
        // This fetch runs to completion before the flow is read, so first() returns whatever the
        // repository holds afterwards rather than waiting for later emissions.
        featuresAvailabilityRepository.fetchFeaturesAvailabilityInfo()
        return featuresAvailabilityRepository.observeFeaturesAvailabilityInfo().first()
    }
}
