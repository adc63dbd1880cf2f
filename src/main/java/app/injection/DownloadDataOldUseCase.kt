/*
 * Gives the same aggregate DownloadState as the single-call variant, but opens one observeStrings
 * flow per url and merges them. Events from all urls therefore interleave into one shared progress
 * map that is summed after each event. When the flow completes, the tracker stops. Only if the
 * flow ended without an error is each url passed through translate, and any resulting paths that
 * do not exist are logged as a warning.
 */
package app.injection

import app.download.tracing.DownloadLifecycle
import app.localization.TranslationSource
import app.model2.DownloadState
import app.model2.DownloadStatus
import app.provider3.Providers
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import logging.Logger
import kotlinx.coroutines.flow.distinctUntilChanged
import usecase.FlowUseCase2

class DownloadDataOldUseCase constructor(
    dispatcherProvider: Providers,
    private val downloader: TranslationSource,
    private val performanceTracker: DownloadLifecycle,
) : FlowUseCase2<DownloadDataOldUseCase.DownloadDataOldParams, DownloadState>(dispatcherProvider.unitSystem) {
    override fun execute(params: DownloadDataOldParams): Flow<DownloadState> {

        val progressMap = ConcurrentHashMap<String, Int>()
        val totalCount = params.urls.size * 100
        Logger.info("Passed urls: " + params.urls)
        performanceTracker.start()
        // merge collects these per-url flows concurrently, which is why progressMap is a
        // ConcurrentHashMap.
        val urlFlows = params.urls.map { url -> downloader.observeStrings(url) }

        val downloadFlow: Flow<DownloadState> = urlFlows.merge().map { p ->
            val url = p.url

            when (p) {
                is DownloadStatus.Downloading -> {
                    progressMap[url] = p.progress
                }
                is DownloadStatus.Completed -> {
                    progressMap[url] = 100
                }
            }

            val finalProgress = progressMap.values.sum()

            when {
                // With three urls, Idle needs every url at 100, a total of 300.
                finalProgress == totalCount -> DownloadState.Idle
                else -> {
                    DownloadState.Downloading(finalProgress.toFloat() / params.urls.size)
                }
            }
        }.onCompletion { e ->
            performanceTracker.stop()
            // A null cause means normal completion, so a failed or cancelled flow skips the file
            // check.
            if (e == null) {
                val files = params.urls.map { url ->
                    File(downloader.translate(url))
                }

                // Only the file names of missing paths are logged, not the full paths.
                val missedFiles = files.filter { !it.exists() }
                if (missedFiles.isNotEmpty()) Logger.warning("Missed files after download: " + missedFiles.map { it.name })
            }
        }
        return downloadFlow.distinctUntilChanged()
    }

    class DownloadDataOldParams(val urls: Set<String>)
}
