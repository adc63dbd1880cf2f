/*
 * Downloads a set of asset URLs into a local cache and reports each URL's progress as one combined
 * flow. observeStrings maps every URL to its cache file, updates that file's access time and
 * builds a cold per-file flow. The per-file flows are then merged so their work runs concurrently.
 * Each per-file flow either reuses the cached copy after a HEAD check or streams the body into the
 * file while emitting progress. A shared atomic counter tracks how many observeStrings flows are
 * in flight, and the cache progress is reset when the last one finishes.
 */
package app.assets

import android.content.Context
import app.localization.TranslationSourceWithState
import app.model2.DownloadStatus
import app.network2.CallContinuation
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import timber.log.Timber
import java.io.File
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadManagerNew(
    context: Context,
    private val httpClient: OkHttpClient,
    private val assetsCache: AssetCache
) : TranslationSourceWithState {
    /**
     * Counts observeStrings flows being collected: incremented when collection starts, decremented
     * in onCompletion, so it is zero only when none remain.
     */
    private val activeDownloads = AtomicInteger()

    /**
     * Creates a flow for downloading multiple assets
     * @param urls Array of URLs for downloading assets
     * @return Flow with download statuses for each file
     */
    override fun observeStrings(vararg urls: String): Flow<DownloadStatus> =
        flow {
            val activeDownloadsCounter = activeDownloads.incrementAndGet()
            Timber.d("createDownloadFlow. activeDownloadsCounter: $activeDownloadsCounter, urls: ${urls.joinToString()}")
            // Building this list does no network work, because each inner flow is cold until merge
            // collects it.
            val downloadFlows = urls.map { url ->
                coroutineContext.ensureActive()
                val cacheFile = assetsCache.getCacheFile(url)
                assetsCache.updateLastAccessTime(cacheFile)
                createDownloadFlowInternal(cacheFile, url)
            }
            // The list is emitted once, so flatMapLatest never cancels it and merge runs every
            // per-URL flow concurrently.
            emit(downloadFlows)
        }
        .flatMapLatest { downloadFlows -> downloadFlows.merge() }
        .onCompletion { e ->
            val activeDownloadsCounter = activeDownloads.decrementAndGet()
            Timber.d("createDownloadFlow completed. activeDownloadsCounter: $activeDownloadsCounter, e: $e, urls: ${urls.joinToString()}")
            if (activeDownloadsCounter == 0)
                assetsCache.resetProgress()

            // Only on normal completion: a cache file still missing turns success into an
            // IllegalStateException thrown from onCompletion to the collector.
            if (e == null) {
                val cacheFiles = urls.map { url -> assetsCache.getCacheFile(url) }
                val missedFiles = cacheFiles.filterNot { it.exists() }
                if (missedFiles.isNotEmpty()) {
                    error("Missed files after download: ${missedFiles.map{it.name}}")
                }
            }
        }

    /**
     * Clears the whole cache rather than fetching anything.
     */
    override suspend fun load() {
        assetsCache.clearCache()
    }

    override fun translate(url: String): String =
        assetsCache.getCachePath(url)

    override fun contains(url: String): Boolean =
        assetsCache.isCached(url)

    private fun createDownloadFlowInternal(file: File, url: String) = flow {
        Timber.d("createDownloadFlowInternal. file: $file")
        // A missing file skips the HEAD request and goes straight to download.
        val isFileValid = if (file.exists()) {
            checkIfFileIsValid(url, file).also {
                Timber.d("createDownloadFlowInternal. isFileValid: $it, file: $file")
            }
        } else {
            false
        }
        if (isFileValid)
            emit(DownloadStatus.Completed(url))
        else
            downloadFile(url, file)
    }.onCompletion { e ->
        Timber.d("createDownloadFlowInternal completed. file: $file, e: $e")
    }

    private suspend fun checkIfFileIsValid(url: String, file: File): Boolean {
        val headRequest = Request.Builder()
            .url(url)
            .head()
            .build()
        val headCall = httpClient.newCall(headRequest)
        val headResponse = suspendCancellableCoroutine<Response> { continuation ->
            with(CallContinuation(headCall, continuation)) {
                FirebasePerfOkHttpClient.enqueue(headCall, this)
                continuation.invokeOnCancellation(this)
            }
        }
        // Only headers are needed, so the response is closed right away, and its header values are
        // still read afterwards.
        headResponse.close()

        // Converts milliseconds to seconds to match the server date's resolution, e.g.
        // 1_700_000_000_900 ms becomes 1_700_000_000.
        val localLastModified = file.lastModified() / 1000
        val serverLastModified =
            ZonedDateTime.parse(
                headResponse.header("Last-Modified"),
                HTTP_DATE_FORMAT
            ).toEpochSecond()
        // Equal seconds also count as stale, so a file is reused only if it was written strictly
        // after the server's Last-Modified and its size matches.
        val newerAvailable = localLastModified <= serverLastModified
        if (newerAvailable) {
            return false
        }

        val localContentLength = file.length()
        val serverContentLength = headResponse.header("Content-Length")?.toLongOrNull()
        // A missing or non-numeric Content-Length forces a re-download.
        val correspondingVersionAvailable =
            serverContentLength != null && localContentLength == serverContentLength
        return correspondingVersionAvailable
    }

    private suspend fun FlowCollector<DownloadStatus>.downloadFile(url: String, file: File) {
        Timber.d("downloadFile. file: $file")
        val request = Request.Builder().url(url).build()
        val call = httpClient.newCall(request)
        val response = suspendCancellableCoroutine<Response> { continuation ->
            with(CallContinuation(call, continuation)) {
                FirebasePerfOkHttpClient.enqueue(call, this)
                continuation.invokeOnCancellation(this)
            }
        }
        val body = response.body
        // Closes the response before throwing IllegalStateException, so a failed status does not
        // hold the connection.
        check(response.isSuccessful && body != null) { response.close(); "Failed to load url: $url, response: $response" }

        // Reports zero before any bytes arrive, so observers see the download start.
        emit(DownloadStatus.Downloading(url, 0))
        try {
            body.byteStream().use { inStream ->
                assetsCache.copyToFile(
                    inStream,
                    file,
                    body.contentLength()
                ) { progress ->
                    emit(DownloadStatus.Downloading(url, progress))
                }
                emit(DownloadStatus.Completed(url))
            }
        } catch (e: Throwable) {
            // Removes the partly written file so no incomplete copy stays in the cache.
            assetsCache.delete(file)

            // Cancellation is rethrown unchanged so coroutine cancellation keeps propagating; any
            // other error becomes an IllegalStateException naming the URL.
            if (e is CancellationException) {
                throw e
            } else {
                error("Failed to load url: $url, response: $response, exception: ${e.message}")
            }
        }
    }

    companion object {
        /**
         * HTTP date pattern; the English locale lets day and month names parse whatever the
         * device's default locale is.
         */
        val HTTP_DATE_FORMAT =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
    }
}
