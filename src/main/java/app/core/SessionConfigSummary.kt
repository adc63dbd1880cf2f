package app.core

import com.amplitude.android.sessionreplay.config.ConfigManager

/**
 * Multi-line diagnostic summary of the session replay configuration held by a
 * [ConfigManager], headed by a caller-supplied line. The API key is masked.
 */
class SessionConfigSummary(
    private val manager: ConfigManager,
    private val header: String
) : () -> String {

    /**
     * Only the last four characters of the API key are shown, after four asterisks; a null key
     * prints as null. Null sampling or privacy configs print their fields as null.
     */
    override fun invoke(): String = """
                -------------------------------------------
                $header
                  configSource: ${manager.configSource}
                  apiKey: ${manager.apiKey?.let { "****" + it.takeLast(4) }}
                  optOut: ${manager.optOut}
                  enableRemoteConfig: ${manager.enableRemoteConfig}
                  captureEnabled: ${manager.sessionReplayConfig.samplingConfig?.captureEnabled}
                  sampleRate: ${manager.sessionReplayConfig.samplingConfig?.sampleRate}
                  maskLevel: ${manager.sessionReplayConfig.privacyConfig?.maskLevel}
                -------------------------------------------
            """.trimIndent()
}
