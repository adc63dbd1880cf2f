/*
 * Maps an API eating group into a RecipeDescriptor, copying id, name and description and carrying
 * the active flag over as isEnabled.
 */
package app.mapper3

import mapping.Mapper
import app.ingredients.model.RecipeDescriptor
import com.veltelio.uniwell.data.api.models.mealplan.EatingGroupApiModel

class EatingGroupMapper : Mapper<Any?, RecipeDescriptor>() {

    override fun map(source: Any?): RecipeDescriptor {
        val apiModel = source as EatingGroupApiModel
        return apiModel.run {
            RecipeDescriptor(
                id = id,
                name = name,
                description = description,
                isEnabled = active
            )
        }
    }
}
