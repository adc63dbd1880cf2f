/*
 * Factory for the two navigation actions that leave the locked content screen.
 */
package lockedcontent

import androidx.navigation.NavDirections
import app.paywall.ActionLockedContentToErrorBottomSheet
import app.paywall.ActionLockedContentToOneToOneOnboarding
import com.veltelio.uniwell.presentation.error.models.ErrorModel

/**
 * The actions of the locked content destination, as navigation's safe-args would generate them.
 */
class LockedContentFragmentDirections private constructor() {
    /**
     * The constructor is private, so callers reach the actions only through these companion
     * functions.
     */
    companion object {
        fun actionLockedContentToOneToOneOnboarding(): NavDirections = ActionLockedContentToOneToOneOnboarding()

        /**
         * The consultation error is carried to the error bottom sheet inside the action.
         */
        fun actionLockedContentToErrorBottomSheet(errorModel: ErrorModel.ConsultationError): NavDirections =
            ActionLockedContentToErrorBottomSheet(errorModel)
    }
}
