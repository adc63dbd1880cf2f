/*
 * Bundles a resource text with icon and background colour values for one message.
 */
package app.recipe.model

import app.base.UiText

data class CalculationMessage(
    val text: UiText.Resource,
    val iconColor: Int,
    val backgroundColor: Int
)
