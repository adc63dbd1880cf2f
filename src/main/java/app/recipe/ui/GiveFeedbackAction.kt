/*
 * Navigation direction from cooking mode to the feedback destination, carrying courseId under the
 * key "courseId".
 */
package app.recipe.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

data class GiveFeedbackAction(val courseId: String) : NavDirections {
    /**
     * The getter builds a new Bundle on every read.
     */
    override val arguments: Bundle get() = Bundle().also { it.putString("courseId", courseId) }

    override val actionId: Int = R.id.action_cooking_mode_to_give_feedback

    override fun toString(): String = "ActionCookingModeToGiveFeedback(courseId=$courseId)"
}
