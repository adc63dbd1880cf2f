package app.core

/**
 * Depending on [kind], returns the message for a missing remote config, the value of the
 * source, or whether the source's packed value is specified.
 */
class RemoteConfigMessageFunction(
    private val source: Any,
    private val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {

    /**
     * Any kind other than 0 or 1 takes the last branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> "Missing remote config, using ${(source as com.amplitude.android.sessionreplay.config.ConfigManager).configSource} config"
            1 -> (source as y0.S_2).a()
            else -> ((source as androidx.compose.foundation.text.selection.OffsetProvider).provide_F1C5BW0() and 0x7fffffff7fffffffL) != 9205357640488583168L
        }
    }
}
