/*
 * Chooses the coach card state for the diary from availability, consultation count, active plan
 * flag and conversations, and starts a background update of the consultation icon. Coach
 * availability is read once and passed to both the icon update and the returned state.
 */
package app.diary.viewmodel

import androidx.lifecycle.viewModelScope
import app.conversation.ConversationDomainModel
import app.dashboard.cards.CoachCardState
import kotlinx.coroutines.launch

class ConsultationCardStateCombiner(
    private val viewModel: DiaryViewModel
) {

    suspend fun combine(
        isAvailable: Boolean,
        consultationsSize: Int,
        hasActivePlan: Boolean,
        children: List<ConversationDomainModel>,
    ): CoachCardState {
        val isCoachAvailable = viewModel.getConsultationsCoachUseCase()
        // The icon update is launched in the view model's scope and is not awaited, so combine
        // returns before it finishes.
        viewModel.viewModelScope.launch {
            updateConsultationIconState(
                isAvailable,
                consultationsSize,
                isCoachAvailable,
                viewModel,
                children
            )
        }

        // For example, available with no conversations and no active plan gives
        // OnboardingNotCompleted, unavailable with one or more conversations gives Expired, and
        // unavailable with none gives Paywall.
        return if (isAvailable) {
            if (children.isEmpty() && !hasActivePlan) {
                CoachCardState.OnboardingState.OnboardingNotCompleted(
                    isCoachAvailable,
                    CoachCardState.Initial.Default
                )
            } else {
                CoachCardState.OnboardingState.OnboardingCompleted(
                    isCoachAvailable,
                    consultationsSize,
                )
            }
        } else {
            if (children.isNotEmpty()) {
                CoachCardState.ExpiryState.Expired(isCoachAvailable, consultationsSize)
            } else {
                CoachCardState.ExpiryState.Paywall(
                    isCoachAvailable,
                    CoachCardState.Initial.Default
                )
            }
        }
    }
}
