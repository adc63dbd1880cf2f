/*
 * Every emitted signal opens the no-connection dialog through an action-only direction, so the
 * dialog receives an empty argument Bundle from this screen.
 */
package app.profile.nav

import androidx.navigation.ActionOnlyNavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment

class LogWeightNavigationObserver(
    private val fragment: LogWeightFragment,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(state: Unit) {
        fragment.navigateTo(ActionOnlyNavDirections(R.id.action_logWeight_to_noConnectionDialogFragment), null)
    }
}
