package app.recipe.model

import app.base.UiText

data class PortionCalculationBlockData(
    val kcalText: UiText.Res,
    val kcalIcon: Int,
    val message: CalculationMessage?
)
