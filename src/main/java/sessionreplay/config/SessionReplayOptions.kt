/*
 * Configures session replay packing, payload logging, transformation and a storage cap by
 * subclassing the library's InternalOptions.
 */
package sessionreplay.config

import com.amplitude.android.sessionreplay.internal.InternalOptions

internal class SessionReplayOptions : InternalOptions(true, false, true, MAX_STORAGE_BYTES) {

    override val pack: Boolean = true

    override val logPayloads: Boolean = false

    override val transform: Boolean = true

    /**
     * Same cap passed to the superclass constructor: 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    override val maxStorageBytes: Long = (MAX_STORAGE_BYTES)

    private companion object {
        const val MAX_STORAGE_BYTES = 10 * 1024 * 1024L // 10 MB
    }
}
