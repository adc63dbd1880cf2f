package app.recipe.model

import app.base.UiText

data class PortionCalculationBlockData(
    val kcalText: UiText.Resource,
    val kcalIcon: Int,
    val message: CalculationMessage?
)
