package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.SettingsController

class SettingsDataFunction(private val receiver: SettingsController) {
    // The list is handed to the controller unchecked, whatever its element type.
    @Suppress("UNCHECKED_CAST")
    fun invoke(it: List<*>) {
        // The cast is unchecked, so a wrong element type only fails later, inside the controller.
        receiver.setData(it as List<Nothing>)
    }
}
