/*
 * Contract for looking up translated strings by key and observing their download status.
 */
package app.localization

import app.model2.DownloadStatus
import kotlinx.coroutines.flow.Flow

interface TranslationSource {
    fun translate(key: String): String
    fun observeStrings(vararg keys: String): Flow<DownloadStatus>
}
