/*
 * Picks one of the two download flows for the same url set. The flag is read from DiaryDataSource
 * on every execute call, so each call can pick a different variant. The chosen use case's flow is
 * returned as it is.
 */
package app.injection

import app.model2.DownloadState
import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import kotlinx.coroutines.flow.Flow
import logging.Logger
import usecase.FlowUseCase2

class DownloadDataUseCase
constructor(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource,
    private val downloadDataNewUseCase: DownloadDataNewUseCase,
    private val downloadDataOldUseCase: DownloadDataOldUseCase,
) : FlowUseCase2<DownloadDataUseCase.DownloadDataParams, DownloadState>(dispatcherProvider.unitSystem) {
    override fun execute(params: DownloadDataParams): Flow<DownloadState> {
        // isOnboardingCompleted() decides the variant: true selects the single-call new use case,
        // and false selects the merged per-url old one.
        val isNewAssetsCacheEnabled = configurationRepository.isOnboardingCompleted()
        Logger.info("isNewAssetsCacheEnabled: " + isNewAssetsCacheEnabled)
        val urls = params.urls
        return if (isNewAssetsCacheEnabled) {
            downloadDataNewUseCase(DownloadDataNewUseCase.DownloadDataNewParams(urls))
        } else {
            downloadDataOldUseCase(DownloadDataOldUseCase.DownloadDataOldParams(urls))
        }
    }

    class DownloadDataParams(val urls: Set<String>)
}
