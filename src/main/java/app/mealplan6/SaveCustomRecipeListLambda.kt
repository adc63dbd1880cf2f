/*
 * Saves grouped custom recipes. It first inserts a CustomRecipeMealsTag group. Then, for each
 * group, it saves the group's alteTor with -1, updates a WorkoutEntity named after it and writes
 * each item as a partial CustomRecipeEntity. That entity holds the id, the name and the media
 * "image" entry. A CustomRecipeEatingGroup row links each item to the group.
 */
package app.mealplan6

import app.ingredients.model.CustomRecipeEntity
import app.ingredients.model.CustomRecipeMealsTag
import com.veltelio.uniwell.data.api.models.mealplan.CustomRecipeGroupApiModel
import app.meal.ids.CustomRecipeEatingGroup
import app.meal.ids.WorkoutEntity

class SaveCustomRecipeListLambda(
    val dataSource: MealPlanLocalDataSource,
    val groups: List<CustomRecipeGroupApiModel>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val customRecipeDao = dataSource.customRecipeDao
        customRecipeDao.insertCustomRecipeGroup(CustomRecipeMealsTag())
        customRecipeDao.getAllCustomRecipes()
        for (group in groups) {
            // The alteTor name is the group's key in the WorkoutEntity and in every relation row
            // below.
            val id = group.alteTor.name
            dataSource.saveAlteTor(group.alteTor, -1)
            customRecipeDao.updateRecipeGroup(WorkoutEntity(id))
            customRecipeDao.getRecipeGroupByName(id)
            for (element in group.items) {
                val customRecipeEntityApiModel = element
                val map = customRecipeEntityApiModel.media
                // Null when the item has no media or its media has no "image" entry.
                val image = map?.get("image")
                val customRecipeEntity = CustomRecipeEntity(
                    customRecipeId = customRecipeEntityApiModel.customRecipeId,
                    name = customRecipeEntityApiModel.name,
                    image = image
                )
                customRecipeDao.updateCustomRecipe(customRecipeEntity)
                // A recipe listed in two groups gets one relation row per group.
                val recipeGroupRelation = CustomRecipeEatingGroup(customRecipeId = customRecipeEntityApiModel.customRecipeId, eatingGroupId = id)
                customRecipeDao.insertRecipeGroups(recipeGroupRelation)
            }
        }
    }
}
