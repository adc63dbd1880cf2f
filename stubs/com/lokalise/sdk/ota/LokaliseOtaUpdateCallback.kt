// Stand-in: Lokalise Android SDK (not served by Maven Central): the over-the-air update callback.
package com.lokalise.sdk.ota

interface LokaliseOtaUpdateCallback {
    fun onUpdated(bundleVersion: Long, messagingVersion: Long)
    fun onUpdateFailed(error: LokaliseOtaUpdateErrorType)
    fun onUpdateNotNeeded()
    fun onUpdateFailedNotEnoughSpace()
}
