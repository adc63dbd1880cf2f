/*
 * Maps asset URLs to files in an assets folder of the app cache and downloads them with OkHttp as
 * a flow of status updates. translate picks the local path, contains checks whether that path
 * exists, and load wipes the whole folder. observeStrings first sends a HEAD request to decide
 * whether a cached file can be reused. Otherwise it streams the body into the file through
 * copyWithProgress, emitting percentages and then Completed. A local isDownloading flag, shared
 * between the flow body and onCompletion, limits partial-file deletion to failures after the GET
 * phase began.
 */
package app.assets

import android.content.Context
import app.localization.TranslationSourceWithState
import app.model2.DownloadStatus
import app.network2.await
import com.veltelio.uniwell.data.resorces.CorruptedFileFoundException
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadManager(private val context: Context, private val httpClient: OkHttpClient) : TranslationSourceWithState {
    override fun translate(url: String): String {
        return if (url.isBlank()) {
            ""
        } else {
            val assetsDir = File("${context.externalCacheDir ?: context.cacheDir}/assets")
            assetsDir.mkdirs()
            "${assetsDir.absolutePath}/${File(url).name}"
        }
    }

    override fun contains(url: String): Boolean {
        return File(translate(url)).exists()
    }

    override suspend fun load() {
        // Removes every cached asset, so contains returns false for all URLs until they are
        // downloaded again.
        File("${context.externalCacheDir ?: context.cacheDir}/assets").deleteRecursively()
    }

    override fun observeStrings(vararg urls: String): Flow<DownloadStatus> {
        // Only the first URL is used, and an empty vararg throws IndexOutOfBoundsException.
        val url = urls[0]
        val file = File(translate(url))
        // Stays false during the HEAD check, so a failure there ends the flow without deleting the
        // existing file.
        var isDownloading = false

        return flow {
            if (file.exists()) {
                val request = Request.Builder().url(url).head().build()
                val response = httpClient.newCall(request).await()
                response.close()
                // File timestamps are in milliseconds, so dividing by 1000 gives seconds
                // comparable to the header's epoch seconds.
                val lastModified = file.lastModified() / 1000
                // parse throws when Last-Modified is missing or does not match dateFormat, which
                // ends the flow with an error while the file is kept.
                val responseLastModified = ZonedDateTime.parse(response.header("Last-Modified"), dateFormat)
                val responseContentLength = response.header("Content-Length")?.toLongOrNull()

                // The cached copy is reused only if it is newer than the server's and has the same size
                if (
                    lastModified > responseLastModified.toEpochSecond()
                    && responseContentLength != null
                    && file.length() == responseContentLength
                ) {
                    emit(DownloadStatus.Completed(url))
                    return@flow
                }
                // Reached when the copy is older, differs in size, or the server gives no length.
                // It logs and then falls through to a new download that overwrites the file.
                Timber.e(CorruptedFileFoundException("Corrupted media file found, url: $url, file length: ${file.length()}"))
            }

            isDownloading = true

            val response = httpClient.newCall(Request.Builder().url(url).build()).await()
            val body = response.body
            if (!response.isSuccessful || body == null) {
                response.close()
                throw IllegalStateException("Failed to load url: $url, response: $response")
            }

            // Is -1 when the server sends no length, and then progress updates are skipped.
            val totalBytes = body.contentLength()

            emit(DownloadStatus.Downloading(url, 0))

            try {
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        copyWithProgress(input, output).flowOn(Dispatchers.IO).collect { bytesRead ->
                            if (totalBytes > 0) {
                                // Integer percentage computed in Long before narrowing, e.g. 4096
                                // of 16384 bytes gives 25.
                                val progress = (bytesRead * 100 / totalBytes).toInt()
                                emit(DownloadStatus.Downloading(url, progress))
                            }
                        }

                        emit(DownloadStatus.Completed(url))
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown unchanged so the coroutine cancels normally, while
                // other errors are logged and wrapped.
                if (e is CancellationException) throw e
                Timber.e(e)
                throw IllegalStateException("Failed to load url: $url, response: $response, exception: ${e.message}")
            }
        }.onCompletion { e ->
            // A failed or cancelled download leaves a partial file behind, so it is removed
            if (isDownloading && e != null) {
                file.delete()
                // Only real failures are logged, since cancellation is expected.
                if (e !is CancellationException) {
                    Timber.e(e, "Download error")
                }
            }
        }
    }

    // Emits the total number of bytes copied so far after each written chunk
    private fun copyWithProgress(input: InputStream, output: FileOutputStream): Flow<Long> = flow {
        // Reads until read returns -1 at end of stream, emitting the running total after each
        // chunk.
        val buffer = ByteArray(8192)
        var bytesCopied = 0L
        var read = input.read(buffer)
        while (read >= 0) {
            output.write(buffer, 0, read)
            bytesCopied += read
            emit(bytesCopied)
            read = input.read(buffer)
        }
    }

    companion object {
        /**
         * Parses the HTTP date header form, and the English locale keeps day and month names
         * parseable whatever the device locale is.
         */
        private val dateFormat: DateTimeFormatter =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
    }
}
