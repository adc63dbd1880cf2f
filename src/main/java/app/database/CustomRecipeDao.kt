package app.database

import app.database.dao.WorkoutEntity
import app.database.dao.WorkoutGroupEntity
import app.ingredients.model.CustomRecipeEntity
import app.ingredients.model.CustomRecipeMealsTag

/**
 * Data access for custom recipes and their groups; the observe functions return streams rather
 * than suspending for one result.
 */
public interface CustomRecipeDao {
    public suspend fun insertCustomRecipe(recipe: CustomRecipeEntity)

    public suspend fun updateCustomRecipe(recipe: CustomRecipeEntity)

    public suspend fun getAllCustomRecipes(): List<CustomRecipeEntity>

    /**
     * Emits null while no recipe has the given id.
     */
    public fun observeCustomRecipe(recipeId: String): kotlinx.coroutines.flow.Flow<CustomRecipeEntity?>

    public fun observeCustomRecipes(): kotlinx.coroutines.flow.Flow<List<CustomRecipeEntity>>

    public suspend fun insertCustomRecipeGroup(group: CustomRecipeMealsTag)

    /**
     * Returns null when no group has that name.
     */
    public suspend fun getRecipeGroupByName(name: String): WorkoutEntity?

    public suspend fun updateRecipeGroup(group: WorkoutGroupEntity)

    public suspend fun insertMealGroups()

    public suspend fun insertRecipeGroups(group: WorkoutEntity)
}
