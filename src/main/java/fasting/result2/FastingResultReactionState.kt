/*
 * Describes one reaction option: its int value, a title string and a subtitle string resource.
 */
package fasting.result2

import androidx.annotation.StringRes

data class FastingResultReactionState(
    val value: Int,
    val title: String,
    @StringRes val subtitle: Int,
)
