/*
 * Sets the consultation icon only when consultations are active, marking a new conversation when
 * the list is empty or count is above zero, and otherwise sets it to null.
 */
package app.diary.viewmodel

import app.conversation.ConversationDomainModel
import app.dashboard.cards.ConsultationsIconState
import app.model5.ConsultationsCoach

internal suspend fun updateConsultationIconState(
    isActive: Boolean,
    count: Int,
    state: ConsultationsCoach,
    viewModel: DiaryViewModel,
    items: List<ConversationDomainModel>
) {
    if (isActive) {
        val newConversation = when (items.isEmpty()) {
            true -> true
            false -> count > 0
        }
        viewModel.consultationState.value =
            ConsultationsIconState(state.imageUrl, newConversation)
    } else {
        viewModel.consultationState.value = null
    }
}
