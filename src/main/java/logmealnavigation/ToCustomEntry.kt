/*
 * Navigation action from log meal to custom entry. It carries the meal, the date, optional
 * prepared nutrition values, the tab and two source strings.
 */
package logmealnavigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.trackers.models.CustomEntryPreparedNutritions

/** Log meal to custom entry; the keys are those CustomEntryArgs reads. */
data class ToCustomEntry(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val preparedNutritions: CustomEntryPreparedNutritions?,
    val tab: String,
    val photoSource: String?,
    val source: String = "logMeal",
) : NavDirections {
    /**
     * Resolved on every read of the property.
     */
    override val actionId: Int get() = R.id.action_log_meal_to_custom_entry
    override val arguments: Bundle
        get() = Bundle().apply {
            // Both values are Serializable and go in under the names the destination reads.
            putSerializable("alteTor", alteTor)
            putSerializable("date", date)
            // The sheet's arguments need the key, null included (CustomEntryBottomSheetDialogArgs).
            putParcelable("preparedNutritions", preparedNutritions)
            putString("tab", tab)
            // source defaults to "logMeal" unless the caller overrides it.
            putString("source", source)
            // photoSource may be null, and it is stored under its key even then.
            putString("photoSource", photoSource)
        }
}
