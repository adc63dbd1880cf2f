/*
 * Copies each received flag onto the enabled state of the sheet's confirm button.
 */
package app.presentation.dialogs

import com.veltelio.uniwell.presentation.common.dialog.DraveBexBottomSheet

class MapScoreEnabledCollector(private val sheet: DraveBexBottomSheet) {
    fun collect(enabled: Boolean) {
        sheet.binding.confirmButton.isEnabled = enabled
    }
}
