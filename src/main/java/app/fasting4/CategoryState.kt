/*
 * Holds a titled group of items, each pairing fasting and eating hours with display text and an
 * optional label.
 */
package app.fasting4

import androidx.annotation.ColorInt
import app.base.UiText

data class CategoryState(
    val title: String,
    val items: ArrayList<Item>
) {

    data class Item(
        val id: String,
        val fastingHours: Int,
        val eatingHours: Int,
        val title: String,
        val subtitle: UiText,
        val label: Label?
    ) {

        data class Label(val title: String, @ColorInt val color: Int)
    }
}
