/*
 * Declares the suspend reads and writes for custom recipes and their group links, plus two Flow
 * methods that emit CustomRecipeDraft values; the single-recipe Flow's element type allows null.
 */
package app.database

import app.meal.ids.CustomRecipeEatingGroup
import app.meal.ids.WorkoutEntity
import app.ingredients.model.CustomRecipeEntity
import app.ingredients.model.CustomRecipeMealsTag
import app.mealplan.model.CustomRecipeDraft

public interface CustomRecipeDao {
    public suspend fun insertCustomRecipe(recipe: CustomRecipeEntity)

    public suspend fun updateCustomRecipe(recipe: CustomRecipeEntity)

    public suspend fun getAllCustomRecipes(): List<CustomRecipeEntity>

    public fun observeCustomRecipe(recipeId: String): kotlinx.coroutines.flow.Flow<CustomRecipeDraft?>

    public fun observeCustomRecipes(): kotlinx.coroutines.flow.Flow<List<CustomRecipeDraft>>

    public suspend fun insertCustomRecipeGroup(group: CustomRecipeMealsTag)

    /**
     * Deletes the group relations whose custom_recipe_group_id equals name.
     */
    public suspend fun getRecipeGroupByName(name: String)

    public suspend fun updateRecipeGroup(group: WorkoutEntity)

    /**
     * Takes no argument, so whatever it writes comes from the implementation, not from the caller.
     */
    public suspend fun insertMealGroups()

    public suspend fun insertRecipeGroups(group: CustomRecipeEatingGroup)
}
