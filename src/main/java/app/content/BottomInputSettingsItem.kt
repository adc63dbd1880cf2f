/*
 * A serializable integer range with a default value; fields absent when decoding become 0, 9 and
 * 0.
 */
package app.content

import kotlinx.serialization.Serializable

@Serializable
data class BottomInputSettingsItem(
    val min: Int = 0,
    val max: Int = 9,
    val default: Int = 0
)
