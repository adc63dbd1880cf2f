/*
 * Navigates up from the feedback fragment through its NavController each time it is invoked; the
 * Unit argument carries no data.
 */
package app.recipe.ui

import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment

class GiveFeedbackNavigateCoroutine(
    private val fragment: GiveFeedbackFragment,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
