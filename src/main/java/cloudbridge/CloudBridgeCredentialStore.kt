/*
 * Saves cloud bridge credentials from a settings map into private shared preferences. saveSettings
 * reads the dataset id, URL and access key under their SettingsAPIFields raw-value keys and writes
 * them back under the same keys. It writes and logs only when all three values are present.
 */
package cloudbridge

import android.content.Context
import com.facebook.internal.Logger
import com.facebook.appevents.cloudbridge.SettingsAPIFields
import com.facebook.LoggingBehavior
import com.facebook.FacebookSdk

internal object CloudBridgeCredentialStore {
    var initialized = false
    private val TAG = CloudBridgeCredentialStore::class.java.canonicalName

    fun saveSettings(credentials: HashMap<String, Any?>) {
        val applicationContext = FacebookSdk.getApplicationContext()
        val sharedPrefs = applicationContext.getSharedPreferences("com.facebook.sdk.JalriNiaSavedCredentials",
                Context.MODE_PRIVATE)
        if (sharedPrefs != null) {
            val datasetId = credentials[SettingsAPIFields.DATASETID.rawValue]
            val url = credentials[SettingsAPIFields.URL.rawValue]
            val accessKey = credentials[SettingsAPIFields.ACCESSKEY.rawValue]
            // If any of the three values is null, the whole map is ignored: no preference is
            // changed and nothing is logged.
            if (datasetId != null && url != null && accessKey != null) {
                val editor = sharedPrefs.edit()
                // Values are stored through toString, so a non-String value such as a number is
                // saved as its text form.
                editor.putString(SettingsAPIFields.DATASETID.rawValue, datasetId.toString())
                editor.putString(SettingsAPIFields.URL.rawValue, url.toString())
                editor.putString(SettingsAPIFields.ACCESSKEY.rawValue, accessKey.toString())
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so saveSettings does not block on storage.
                editor.apply()
                // The access key is logged as a fixed placeholder, not its value; the dataset id
                // and URL are logged as they are.
                Logger.log(LoggingBehavior.APP_EVENTS, TAG.toString(), " \n\nSaving Jalrinia settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ", datasetId, url, "***")
            }
        }
    }
}
