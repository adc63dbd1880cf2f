/*
 * Describes the navigation from the recipe screen to the feedback screen; its Bundle holds only
 * courseId, written as a string.
 */
package app.recipe.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

data class ActionRecipeFragmentToGiveFeedbackFragment(
    val courseId: String
) : NavDirections {
    override val actionId: Int = R.id.action_recipeFragment_to_giveFeedbackFragment
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        return result
    }
}
