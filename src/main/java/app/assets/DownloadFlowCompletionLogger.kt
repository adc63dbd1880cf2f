package app.assets

import app.model2.DownloadStatus
import dv.a_2
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class DownloadFlowCompletionLogger(private val file: File) : suspend (FlowCollector<DownloadStatus>, Throwable?) -> Unit {

    /**
     * Has the onCompletion action shape; error is null when the flow finished normally.
     */
    override suspend fun invoke(collector: FlowCollector<DownloadStatus>, error: Throwable?) {
        a_2.a.b("createDownloadFlowInternal completed: e: $error, file: $file")
    }
}
