/*
 * Forwards every TranslationSourceWithState call to one of two download managers: the new one when
 * configurationRepository.isOnboardingCompleted() returns true, the old one otherwise.
 */
package app.assets

import app.localization.TranslationSourceWithState
import app.model2.DownloadStatus
import app.tracker.diary.DiaryDataSource
import timber.log.Timber
import kotlinx.coroutines.flow.Flow

class DownloadRouter(
    private val configurationRepository: DiaryDataSource,
    private val downloadManagerNew: DownloadManagerNew,
    private val downloadManagerOld: DownloadManager
): TranslationSourceWithState {

    override fun observeStrings(vararg urls: String): Flow<DownloadStatus> =
        selectManager().observeStrings(*urls)

    override suspend fun load() {
        selectManager().load()
    }

    override fun translate(url: String): String =
        selectManager().translate(url)

    override fun contains(url: String): Boolean =
        selectManager().contains(url)

    /**
     * The choice is made again on each call, so observeStrings, load and later lookups can reach
     * different managers if that flag changes between them.
     */
    private fun selectManager(): TranslationSourceWithState {
        val isNewAssetsCacheEnabled = configurationRepository.isOnboardingCompleted()
        Timber.d("isNewAssetsCacheEnabled: $isNewAssetsCacheEnabled")
        return if (configurationRepository.isOnboardingCompleted()) downloadManagerNew else downloadManagerOld
    }
}
