/*
 * Navigation action from log meal to the barcode scanner, carrying the meal, the date and the tab.
 */
package logmealnavigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper

/** Log meal to the barcode scanner. */
data class ToBarcodeScanner(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val tab: String,
) : NavDirections {
    /**
     * Looked up each time the property is read.
     */
    override val actionId: Int get() = R.id.action_log_meal_to_barcode_scanner
    override val arguments: Bundle
        get() = Bundle().apply {
            // The meal and the date go in as Serializable. These keys must match the names the
            // destination reads.
            putSerializable("alteTor", alteTor)
            putSerializable("date", date)
            putString("tab", tab)
        }
}
