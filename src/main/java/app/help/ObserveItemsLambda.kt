/*
 * Hands each emitted item list to the fragment's settingsController, passing the full list on
 * every emission.
 */
package app.help

import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.HelpFragment
import app.state2.SettingsItem

class ObserveItemsLambda(
    private val fragment : HelpFragment
) : suspend (List<SettingsItem>) -> Unit {
    override suspend fun invoke(items: List<SettingsItem>) {
        fragment.settingsController.setData(items)
    }
}
