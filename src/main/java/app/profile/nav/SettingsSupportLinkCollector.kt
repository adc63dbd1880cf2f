/*
 * Routes each emitted flag from the settings screen. True opens the help screen with Settings as
 * the support-link source, and false follows the plain action to the beta test screen with no
 * arguments.
 */
package app.profile.nav

import com.veltelio.uniwell.R
import androidx.navigation.ActionOnlyNavDirections
import com.veltelio.uniwell.analytics.event.HelpEvents
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SettingsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsSupportLinkCollector(private val fragment: SettingsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.navigateTo(ActionSettingsFragmentToHelpScreen(HelpEvents.ParamValue.SupportLinkSource.Settings), null)
        } else {
            fragment.navigateTo(ActionOnlyNavDirections(R.id.action_settingsFragment_to_betaTestFragment), null)
        }
    }
}
