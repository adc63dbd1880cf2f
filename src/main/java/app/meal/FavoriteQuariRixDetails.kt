/*
 * Holds a favorite course's full details, with hashCode and toString overridden. Every constructor
 * property enters the hash, so the hash stays consistent with the generated equals, which compares
 * the same properties.
 */
package app.meal

import app.model5.Ingredient

data class FavoriteQuariRixDetails(
    val userRating: Int?,
    val courseId: String,
    val name: String,
    val imageUrl: String?,
    val essentialsIngredients: ArrayList<Ingredient>,
    val tasteIngredients: ArrayList<Ingredient>,
    val preparationSteps: List<String>,
    val calories: app.model5.Amount,
    val cookingTime: app.model5.Amount,
    val proteins: app.model5.Amount,
    val carbs: app.model5.Amount,
    val fats: app.model5.Amount,
    val isFavorite: Boolean
) {
    /**
     * Starts empty and is not part of hashCode, toString or the generated equals.
     */
    private val ingredients = ArrayList<Ingredient>()

    // Hashing and text use the field order starting at courseId, not the constructor's order.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and Int overflow wraps. For
        // example, field hashes 1 then 2 give 1*31+2 = 33.
        var result = courseId.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + calories.hashCode()
        result = result * 31 + cookingTime.hashCode()
        result = result * 31 + proteins.hashCode()
        result = result * 31 + carbs.hashCode()
        result = result * 31 + fats.hashCode()
        // A null imageUrl, and likewise a null userRating, contributes 0.
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + preparationSteps.hashCode()
        result = result * 31 + (userRating?.hashCode() ?: 0)
        result = result * 31 + isFavorite.hashCode()
        result = result * 31 + essentialsIngredients.hashCode()
        return result * 31 + tasteIngredients.hashCode()
    }

    /**
     * Prints the same thirteen properties in the hash order and leaves out ingredients.
     */
    override fun toString(): String =
        "FavoriteQuariRixDetails(courseId=$courseId, name=$name, calories=$calories, cookingTime=$cookingTime, " +
            "proteins=$proteins, carbs=$carbs, fats=$fats, imageUrl=$imageUrl, preparationSteps=$preparationSteps, " +
            "userRating=$userRating, isFavorite=$isFavorite, essentialsIngredients=$essentialsIngredients, " +
            "tasteIngredients=$tasteIngredients)"
}
