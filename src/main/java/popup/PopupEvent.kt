/*
 * Defines each popup kind with a priority; UserFlowCoordinator sorts its queue ascending by it, so
 * a lower number shows first.
 */
package popup

import app.rateus.RateUsData
import research.model.DialogData
import review.ReviewInfo
import recipe.listeners.TermsDialogData

sealed class PopupEvent(val priority: Int) {
    data object SetEatingScheduleTime : PopupEvent(0)
    data object SetNotificationPermissions : PopupEvent(1)
    /**
     * MealPlanGeneration carries no data, so every instance equals every other and all share one
     * hash code, which lets the coordinator's currentEvent == event check match it.
     */
    class MealPlanGeneration : PopupEvent(2) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is MealPlanGeneration
        }

        override fun hashCode(): Int = true.hashCode()

        override fun toString(): String = "MealPlanGeneration(isProgressStatus=true)"
    }
    data object RiskUserHelpPopup : PopupEvent(3)
    data class TermsUpdate(val data: TermsDialogData) : PopupEvent(4)
    data class Review(val data: ReviewInfo) : PopupEvent(5)
    data object ConsultationsOnboarding : PopupEvent(6)
    data class RateUs(val data: RateUsData) : PopupEvent(7)
    data class Research(val data: DialogData) : PopupEvent(8)
}
