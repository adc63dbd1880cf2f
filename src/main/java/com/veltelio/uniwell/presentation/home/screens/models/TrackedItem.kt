/*
 * Holds one tracked entry: its position, its kind, and the string and drawable resources used to
 * display it.
 */
package com.veltelio.uniwell.presentation.home.screens.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TrackedItem(
    val position: Int,
    val type: TrackedType,
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int
) {
    enum class TrackedType {
        Null, Water, Weight, Breakfast, Snack, Lunch, Dinner
    }
}
