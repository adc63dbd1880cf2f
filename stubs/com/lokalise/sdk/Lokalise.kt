// Stand-in: Lokalise Android SDK (not served by Maven Central). Keeps the project settings and the
// chosen locale; with no over-the-air bundle here, an update request reports that none is needed.
package com.lokalise.sdk

import android.content.Context
import com.lokalise.sdk.ota.LokaliseOtaUpdateCallback
import java.util.Locale

object Lokalise {

    var sdkToken: String? = null
        private set
    var projectId: String? = null
        private set
    var isPreRelease: Boolean = false
        private set

    private val callbacks = mutableListOf<LokaliseOtaUpdateCallback>()

    fun init(context: Context, sdkToken: String, projectId: String) {
        this.sdkToken = sdkToken
        this.projectId = projectId
    }

    fun setPreRelease(preRelease: Boolean) {
        isPreRelease = preRelease
    }

    fun addCallback(callback: LokaliseOtaUpdateCallback) {
        callbacks += callback
    }

    fun updateTranslations() {
        callbacks.toList().forEach { it.onUpdateNotNeeded() }
    }

    fun setLocale(language: String, country: String, variant: String, context: Context) {
        Locale.setDefault(Locale(language, country, variant))
    }
}
