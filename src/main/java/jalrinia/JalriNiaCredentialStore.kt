package jalrinia

import android.content.Context
import logging.Logger
import com.facebook.LoggingBehavior
import com.facebook.FacebookSdk

internal object JalriNiaCredentialStore {
    var initialized = false
    private val TAG = JalriNiaCredentialStore::class.java.canonicalName

    /**
     * Writes only when dataset id, URL and access key are all present. Otherwise nothing is saved
     * and earlier values stay.
     */
    fun saveSettings(credentials: HashMap<String, Any?>) {
        val applicationContext = FacebookSdk.getApplicationContext()
        val sharedPrefs = applicationContext.getSharedPreferences("com.facebook.sdk.JalriNiaSavedCredentials",
                Context.MODE_PRIVATE)
        if (sharedPrefs != null) {
            val datasetId = credentials[CredentialKey.DATASETID.key]
            val url = credentials[CredentialKey.URL.key]
            val accessKey = credentials[CredentialKey.ACCESSKEY.key]
            if (datasetId != null && url != null && accessKey != null) {
                val editor = sharedPrefs.edit()
                // Values are stored via toString, so non-string inputs are saved as text.
                editor.putString(CredentialKey.DATASETID.key, datasetId.toString())
                editor.putString(CredentialKey.URL.key, url.toString())
                editor.putString(CredentialKey.ACCESSKEY.key, accessKey.toString())
                // apply updates memory at once and writes to disk in the background.
                editor.apply()
                // The access key is masked in the log.
                Logger.log(LoggingBehavior.APP_EVENTS, TAG.toString(), " \n\nSaving Jalrinia settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ", datasetId, url, "***")
            }
        }
    }
}
