/*
 * Manages the device's Firebase push token and forwards device id and time zone to a remote
 * source. Both token operations first check that Google Play services report SUCCESS and return
 * silently otherwise. refreshPushToken simply delegates to refreshAndSavePushToken. That method
 * deletes the current token, awaits a newly issued one and hands it to the preferences store.
 */
package app.push.repository

import android.content.Context
import app.preferences.AppPreferences
import app.timezone.ZoneRemoteSource
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import java.time.ZoneId

class PushRepositoryImpl(
    private val remote: ZoneRemoteSource,
    private val settingsRepository: AppPreferences,
    val context: Context
) : PushRepository {

    override suspend fun updateDeviceInfo(
        deviceId: String,
        zone: ZoneId
    ) {
        remote.fetchForZone(deviceId, zone)
    }

    override suspend fun refreshPushToken() {
        refreshAndSavePushToken()
    }

    override suspend fun refreshAndSavePushToken() {
        val isGoogleServicesAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

        if (isGoogleServicesAvailable == ConnectionResult.SUCCESS) {
            FirebaseMessaging.getInstance().run {
                // Drop the current token so that a fresh one is issued
                deleteToken().await()
                // Firebase issues a new token here because deleteToken has already completed;
                // reading the token before the delete would return the old one.
                val token = token.await()
                settingsRepository.removeTag(token)
            }
        } else return
    }

    override suspend fun unregister() {
        // Without Play services no token was ever issued, so there is nothing to delete.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            FirebaseMessaging.getInstance().deleteToken().await()
        }
    }
}
