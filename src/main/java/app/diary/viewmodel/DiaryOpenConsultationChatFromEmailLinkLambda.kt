/*
 * Opens a conversation reached from an email link, tagged as a deeplink, only for users with
 * consultations access.
 */
package app.diary.viewmodel

import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource

class DiaryOpenConsultationChatFromEmailLinkLambda(
    private val viewModel: DiaryViewModel,
    private val conversationId: String
) {
    suspend fun invoke() {
        // A null access result is treated as no access.
        if (viewModel.hasConsultationsAccessUseCase.invoke() == true) {
            viewModel.openIntercomOrFakeChat(
                conversationId,
                ConsultationSource.Deeplink
            )
        }
    }
}
