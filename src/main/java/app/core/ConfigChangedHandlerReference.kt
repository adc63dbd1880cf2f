/*
 * Adapts a two-argument callback to the plugin's config-change handler, passing both configs
 * through to onConfigChangedHandler in the same order.
 */
package app.core

import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.SessionReplayConfig

internal class ConfigChangedHandlerReference(private val plugin: SessionReplay) : Function2<SessionReplayConfig, SessionReplayConfig, Unit> {

    override operator fun invoke(p0: SessionReplayConfig, p1: SessionReplayConfig) {
        plugin.onConfigChangedHandler(p0, p1)
    }
}
