/*
 * Shows the fragment's progress layout while loading is true and sets it to GONE otherwise, so it
 * takes no layout space when hidden.
 */
package app.help

import android.view.View
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.HelpFragment

class ObserveLoadingLambda(
    private val fragment : HelpFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isLoading: Boolean) {
        fragment.binding.progressBarLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
