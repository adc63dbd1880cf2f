/*
 * Passes each emitted list of settings items straight to the fragment's settings controller as its
 * data.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SettingsFragment
import kotlinx.coroutines.flow.FlowCollector
import app.state2.SettingsItem

internal class SettingsItemsCollector(private val fragment: SettingsFragment) : FlowCollector<List<SettingsItem>> {
    override suspend fun emit(value: List<SettingsItem>) {
        fragment.settingsController.setData(value)
    }
}
