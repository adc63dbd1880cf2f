/*
 * Builds the shared event data from the saved profile, copying its device id and ad id; nothing is
 * cached, so each call reads the profile again.
 */
package analytics2

import analytics.CommonEventData
import analytics.CommonEventDataProvider
import app.analytics5.ProductPairMapper
import app.preferences.AppPreferences

internal class CommonEventDataProviderImpl(
    private val settingsRepository: AppPreferences,
    private val mapper: ProductPairMapper,
) : CommonEventDataProvider {

    /**
     * If the profile changes between calls, the next call returns the new values.
     */
    override fun getCommonEventData(): CommonEventData {
        val appProfile = settingsRepository.getProfile()
        return with(appProfile) {
            CommonEventData(
                deviceId = appProfile.deviceId,
                idfa = appProfile.adId,
            )
        }
    }
}
