/*
 * Turns the DownloadStatus events from one observeStrings call over all urls into a single
 * aggregate DownloadState flow. Each url's latest progress is kept in a map, and the map's sum is
 * compared with 100 per url: all urls at 100 gives Idle, and anything less gives Downloading with
 * the average percentage. The tracker starts when execute builds the flow and stops when the flow
 * completes, normally or with an error. Repeated equal states are dropped before they reach the
 * collector.
 */
package app.injection

import app.download.tracing.DownloadLifecycle
import app.localization.TranslationSource
import app.model2.DownloadState
import app.model2.DownloadStatus
import app.provider3.Providers
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import logging.Logger
import kotlinx.coroutines.flow.distinctUntilChanged
import usecase.FlowUseCase2

class DownloadDataNewUseCase constructor(
    dispatcherProvider: Providers,
    private val downloader: TranslationSource,
    private val performanceTracker: DownloadLifecycle,
): FlowUseCase2<DownloadDataNewUseCase.DownloadDataNewParams, DownloadState>(dispatcherProvider.unitSystem) {
    override fun execute(params: DownloadDataNewParams): Flow<DownloadState> {
        val progressMap = ConcurrentHashMap<String, Int>()
        // Each url adds at most 100, so two urls are finished only when the sum reaches 200.
        val totalCount = params.urls.size * 100

        Logger.info("Start downloading. urls: " + params.urls)
        performanceTracker.start()

        // get State flows for all urls
        val stateFlows: Flow<DownloadStatus> = downloader.observeStrings(*params.urls.toTypedArray())

        // merge states and handle it
        val downloadFlow: Flow<DownloadState> = stateFlows.map { state ->
            val url = state.url

            when (state) {
                is DownloadStatus.Downloading -> {
                    // A later event for the same url overwrites its entry, so the sum holds only
                    // the newest progress per url.
                    progressMap[url] = state.progress
                }
                is DownloadStatus.Completed -> {
                    progressMap[url] = 100
                }
            }

            val finalProgress = progressMap.values.sum()

            when {
                finalProgress == totalCount -> DownloadState.Idle
                else -> {
                    // Urls that have not reported yet are missing from the map and count as 0, so
                    // two urls at 50 and 100 give 150 / 2 = Downloading(75.0).
                    DownloadState.Downloading(finalProgress.toFloat()/params.urls.size)
                }
            }
        }.onCompletion { error ->
            Logger.info("Downloading completed. e: " + error + ",  urls: " + params.urls)
            performanceTracker.stop()
        }
        return downloadFlow.distinctUntilChanged()
    }

    class DownloadDataNewParams(
        val urls: Set<String>,
    )
}
