package app.compose

/**
 * The compose runtime's changed-flag update for a restarted group, which the runtime keeps
 * internal: each parameter's "same" bits are turned into "static" bits so the restart re-reads them.
 */
object ComposeUtils {
    private const val changedLowBitMask = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val changedHighBitMask = changedLowBitMask shl 1
    private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val lowBits = flags and changedLowBitMask
        val highBits = flags and changedHighBitMask
        return (flags and changedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }
}
