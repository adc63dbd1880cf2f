package app.domain.customrecipe

/**
 * A custom recipe just saved on the server, with how many custom recipes are stored after it.
 */
data class CreatedCustomRecipe(
    val id: String,
    val name: String,
    val customRecipeId: String,
    val customRecipesCount: Int,
)
