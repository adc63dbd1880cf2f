package app.database.entity

/**
 * A recipe the user has opened; one row of `opened_recipes`.
 */
data class OpenedRecipeEntity(val recipeId: String)
