/*
 * Holds a title and value string for one slider step.
 */
package app.content

import kotlinx.serialization.Serializable

@Serializable
data class BottomSliderStepContent(
    val title: String,
    val value: String,
)
