package sessionreplay

import android.content.Context
import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.android.sessionreplay.internal.InternalOptions

/**
 * A wrapper around [SessionReplay], created by [SessionReplayPlugin]
 */
class AmplitudeSessionReplay(
    apiKey: String?,
    context: Context?,
    deviceId: String?,
    sessionId: Long,
    optOut: Boolean,
    sample: Number?,
    logger: com.amplitude.common.Logger?,
    enabled: Boolean,
    serverZone: com.amplitude.core.ServerZone?,
    sessionReplayId: String?,
    recordingMinDuration: Int?,
    recordingMaxDuration: Int?,
    internalOptions: InternalOptions?,
    privacyConfig: PrivacyConfig?,
    pluginType: String?,
    captureEnabled: Boolean,
) : SessionReplay(
    apiKey,
    context,
    deviceId,
    sessionId,
    optOut,
    sample,
    logger,
    enabled,
    serverZone,
    sessionReplayId,
    recordingMinDuration,
    recordingMaxDuration,
    internalOptions,
    privacyConfig,
    pluginType,
    captureEnabled
)
