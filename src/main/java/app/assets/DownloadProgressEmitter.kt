/*
 * Turns each progress value into a Downloading status for a fixed URL and emits it to the wrapped
 * collector.
 */
package app.assets

import app.model2.DownloadStatus
import kotlinx.coroutines.flow.FlowCollector

class DownloadProgressEmitter(
    private val collector: FlowCollector<DownloadStatus>,
    private val url: String
) : suspend (Int) -> Unit {

    override suspend fun invoke(progress: Int) {
        collector.emit(DownloadStatus.Downloading(url, progress))
    }
}
