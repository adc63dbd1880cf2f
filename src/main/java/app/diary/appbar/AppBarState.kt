/*
 * Holds the app bar offset, clamped between a negative heightLimit and zero, the collapsed
 * fraction derived from it, and an initialValue counter that the scroll behavior accumulates; only
 * heightLimit and offset are saved and restored.
 */
package app.diary.appbar

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import kotlin.ranges.coerceIn

class AppBarState(
    heightLimit: Float,
    offset: Float
) {
    val initialValue = mutableFloatStateOf(0f)
    val heightLimit = mutableFloatStateOf(heightLimit)
    val offset = mutableFloatStateOf(offset)

    val collapsedFraction: Float
        get() = if (heightLimit.floatValue != 0f) {
            // Both values are at most zero, so the ratio runs from 0 at offset 0 to 1 when offset
            // equals heightLimit.
            offset.floatValue / heightLimit.floatValue
        } else {
            0f
        }

    fun setOffset(newOffset: Float) {
        offset.floatValue = newOffset.coerceIn(
            minimumValue = heightLimit.floatValue,
            maximumValue = 0f
        )
    }

    companion object {
        val Saver: Saver<AppBarState, *> = listSaver(
            save = { listOf(it.heightLimit.floatValue, it.offset.floatValue) },
            restore = {
                AppBarState(
                    heightLimit = it[0],
                    offset = it[1]
                )
            }
        )
    }
}
