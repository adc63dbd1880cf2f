/*
 * Navigation directions from the log-weight screen to the dynamic meals dialog. They carry one
 * flag, which the arguments getter packs into a fresh Bundle under showChangeEatingGroupPopup each
 * time it is read.
 */
package app.profile.nav

import com.veltelio.uniwell.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionLogWeightToDynamicMealsDialog(val showChangeEatingGroupPopup: Boolean) : NavDirections {
    override val actionId = R.id.action_log_weight_fragment_to_dynamic_meals_dialog
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("showChangeEatingGroupPopup", showChangeEatingGroupPopup)
        }

    override fun toString() =
        "ActionLogWeightFragmentToDynamicMealsDialog(showChangeEatingGroupPopup=$showChangeEatingGroupPopup)"
}
