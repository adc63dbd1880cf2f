/*
 * On each Unit emission, pops the search fragment one step up its navigation graph through
 * NavHostFragment.
 */
package app.home.learn

import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment

class ObserveViewModelLambda(
    val fragment: SearchFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
