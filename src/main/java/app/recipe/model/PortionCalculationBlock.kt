/*
 * Groups the kcal text and icon with an optional calculation message.
 */
package app.recipe.model

import app.base.UiText

data class PortionCalculationBlock(
    val kcalText: UiText.Resource,
    val kcalIcon: Int,
    val message: CalculationMessage?
)
