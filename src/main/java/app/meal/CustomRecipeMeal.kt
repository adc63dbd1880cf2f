/*
 * Groups a custom recipe meal's id, name and AlteTor with its course entries.
 */
package app.meal

import com.veltelio.uniwell.core.common.domain.models.AlteTor

data class CustomRecipeMeal(
    val id: String,
    val name: String,
    val alteTor: AlteTor,
    val mealCourses: ArrayList<CustomRecipeQuariRix>
)
