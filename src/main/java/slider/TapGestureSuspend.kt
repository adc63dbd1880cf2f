package slider

import F0.k0_2
import androidx.compose.foundation.gestures.GestureCancellationException
import g0.S_2
import kotlin.Unit

class TapGestureSuspend(
    val enabled: Boolean,
    val thumbWidth: Float,
    val positionState: k0_2<Float>,
    val offsetState: k0_2<*>,
) : suspend (S_2, Y0.d_2) -> Unit {
    override suspend fun invoke(p1: S_2, p2: Y0.d_2) {
        // x coordinate is stored in the upper 32 bits of the packed position
        val x = Float.intBitsToFloat((p2.a shr 32).toInt())
        // When enabled, the x coordinate is mirrored against the thumb width; otherwise the raw x
        // is used.
        val offset = if (enabled) thumbWidth - x else x
        // The current drag offset is subtracted so the stored position is relative to any drag
        // already applied.
        val offValue = offset - (offsetState.value as Number).toFloat()
        positionState.value = offValue
        // Waits for the press to be released; a cancelled gesture sets the position back to zero.
        try {
            p1.t0()
        } catch (e: GestureCancellationException) {
            positionState.value = 0f
        }
    }
}
