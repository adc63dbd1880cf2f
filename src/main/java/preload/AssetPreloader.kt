package preload

import app.localization.TranslationSourceWithState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn

/**
 * Downloads a course's lesson assets into the asset cache ahead of the lessons; dispose() stops the
 * downloads still running (the course screen calls it when it goes away).
 */
class AssetPreloader(private val downloadManager: TranslationSourceWithState) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun preload(urls: List<String>) {
        // A failed download is left for the lesson to fetch again when it opens.
        downloadManager.observeStrings(*urls.toTypedArray()).catch { }.launchIn(scope)
    }

    fun dispose() {
        scope.cancel()
    }
}
