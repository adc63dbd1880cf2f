/*
 * Shows each emitted UiText as a long snackbar on the search fragment's activity. requireActivity
 * throws if the fragment is not attached.
 */
package app.home.learn

import app.base.UiText
import app.ui2.showLongSnackbar
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment

class ObserveNavigationLambda(
    val fragment: SearchFragment
) : suspend (UiText) -> Unit {
    override suspend fun invoke(
        state: UiText
    ) {
        fragment.requireActivity().showLongSnackbar(state)
    }
}
