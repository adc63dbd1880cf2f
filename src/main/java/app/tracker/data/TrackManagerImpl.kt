/*
 * Builds a TrackingInfo from the stored locale and an id, and saves that id through setUserName
 * before returning. The id is the advertising id when Google Play services report SUCCESS.
 * Otherwise it falls back to the locale.
 */
package app.tracker.data

import android.content.Context
import app.model2.TrackingInfo
import app.preferences.AppPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import task.api.SuspendTask

class TrackManagerImpl(
    private val context: Context,
    private val settingsRepository: AppPreferences
) : SuspendTask {

    override suspend fun provideTrackingInfo(): TrackingInfo {
        val locale = settingsRepository.getLocale()
        // Load id but don't notify nor acknowledge caller about exceptions or uninstalled Google PLay services
        val gaid = if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                context,
                GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
            ) == ConnectionResult.SUCCESS
        ) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // With no Play services, a thrown Exception or a null id, gaid equals the locale,
                // e.g. locale "en" gives TrackingInfo("en", "en").
                adInfo.id ?: locale
            } catch (e: Exception) {
                timber.log.Timber.e(e, "Couldn't obtain ad id from play services: ${e.message}")
                locale
            }
        } else {
            locale
        }
        // Runs on every call and overwrites any earlier stored value.
        settingsRepository.setUserName(gaid)
        return TrackingInfo(locale, gaid)
    }
}
