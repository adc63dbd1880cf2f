/*
 * Holds a recipe's id, name, description and whether it is enabled.
 */
package app.ingredients.model

class RecipeDescriptor(
    val id: String,
    val name: String,
    val description: String,
    val isEnabled: Boolean
)
