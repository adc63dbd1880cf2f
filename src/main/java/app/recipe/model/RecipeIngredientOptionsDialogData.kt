package app.recipe.model

/**
 * Pairs an ingredient's id with its name for an options dialog.
 */
data class RecipeIngredientOptionsDialogData(val ingredientId: String, val ingredientName: String)
