/*
 * Serves as a download flow completion callback, logging at debug level the terminating error, or
 * null after normal completion, and the target file.
 */
package app.assets

import app.model2.DownloadStatus
import timber.log.Timber
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class DownloadFlowCompletionLogger(private val file: File) : suspend (FlowCollector<DownloadStatus>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DownloadStatus>, error: Throwable?) {
        Timber.d("createDownloadFlowInternal completed: e: $error, file: $file")
    }
}
