// Stand-in: Amplitude Session Replay for Android (not served by Maven Central): upload options.
package com.amplitude.android.sessionreplay.internal

open class InternalOptions(
    open val pack: Boolean = true,
    open val logPayloads: Boolean = false,
    open val transform: Boolean = true,
    open val maxStorageBytes: Long = 0L,
)
