/*
 * Fetches the remote session replay config for this app's package and the given key. It then
 * merges the config into the ConfigManager and passes the callback along with it. Failures are
 * logged rather than thrown.
 */
package app.core

import android.content.Context
import com.amplitude.android.sessionreplay.config.ConfigManager
import kotlinx.coroutines.CoroutineScope

internal class RemoteConfigFetchAction(
    private val configManager: ConfigManager,
    private val context: Context,
    private val configKey: String,
    private val onRemoteConfigFetched: suspend (
        sessionId: String?,
        fetchResult: RemoteConfigFetchResult,
    ) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val remoteConfig =
                configManager.remoteConfigServer.fetch(
                    configManager.apiKey,
                    context.packageName,
                    configKey,
                    configManager.storage,
                )
            // A null result returns at once, so logConfig below is skipped on this path.
            if (remoteConfig == null) {
                configManager.sessionReplayLogger.warnLazy { "Failed to fetch remote config" }
                return
            }
            configManager.sessionReplayLogger.infoLazy { "Fetched remote config" }
            // The source is marked remote before merging, so anything that reads it during the
            // update already sees the new source.
            configManager.configSource = "remote"
            configManager.updateConfigWithRemoteConfig(remoteConfig, onRemoteConfigFetched)
        } catch (e: Exception) {
            configManager.sessionReplayLogger.logException(e) {
                "Failed to fetch remote config: ${e.message}"
            }
        }
        configManager.logConfig()
    }
}
