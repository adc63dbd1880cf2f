package com.veltelio.uniwell.presentation.recipe.dialog

/**
 * Actions of the portion sheet: the sheet sends GoBack and SaveData, and Close dismisses it.
 */
sealed class RecipeAction {
    object GoBack : RecipeAction()
    object SaveData : RecipeAction()
    object Close : RecipeAction()
}
