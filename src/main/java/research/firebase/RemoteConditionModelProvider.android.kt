package research.firebase

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.remoteconfig.remoteConfig
import io.github.aakira.napier.Napier
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches and activates Remote Config, then returns the research tool config JSON,
 * or null if anything fails.
 */
suspend fun provideResearchModelJson(): String? {
    return runCatching {
        val remoteConfig = Firebase.remoteConfig
        // A failure in fetchAndActivate skips the read below, so the caller gets null rather than
        // previously activated values.
        remoteConfig.fetchAndActivate()
        remoteConfig.getValue("ANDROID_RESEARCH_TOOL_CONFIG").asString()
    }.onFailure {
        if (it is CancellationException) throw it
        Napier.e(message = "Failed to fetch remote config", throwable = it)
    }.getOrNull()
}
