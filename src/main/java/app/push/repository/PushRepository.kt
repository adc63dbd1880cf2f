package app.push.repository

import java.time.ZoneId

/**
 * The device's push registration: its token and time zone on the server, and the Firebase token refresh.
 */
interface PushRepository {
    suspend fun updateDeviceInfo(deviceId: String, zone: ZoneId)

    suspend fun refreshPushToken()

    suspend fun refreshAndSavePushToken()

    /** Stops pushes to this device (at logout): the Firebase token is deleted. */
    suspend fun unregister()
}
