/*
 * Pairs the weight input settings used for metric and imperial units.
 */
package app.content

import kotlinx.serialization.Serializable

@Serializable
data class BottomInputWeightSettings(
    val metric: BottomInputSettingsItem,
    val imperial: BottomInputSettingsItem,
)
