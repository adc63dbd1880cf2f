/*
 * Builds a Compose Color on each call, using firstValue when state is true, else secondValue.
 */
package app.compose

import androidx.compose.ui.graphics.Color

/**
 * Выбирает один из двух цветов по флагу
 */
internal class ChooseLongValue(
    val firstValue: Long,
    val secondValue: Long,
    val state: Boolean,
) : (() -> Color) {
    override fun invoke(): Color {
        // toULong keeps the bits unchanged, so the Long becomes Color's raw value.
        return Color(
            (if (state) {
                firstValue
            } else {
                secondValue
            }).toULong()
        )
    }
}
