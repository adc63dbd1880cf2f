package logmealnavigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper

/** Log meal to the photo scan intro; a refused camera permission opens it in its error state. */
data class ToScanMealAi(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val tab: String,
    val isPermissionGranted: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.action_log_meal_to_lanva_nor_ai
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("alteTor", alteTor)
            putSerializable("date", date)
            putString("tab", tab)
            putBoolean("isErrorState", !isPermissionGranted)
        }
}
