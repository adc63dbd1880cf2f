/*
 * Checks, in order, for an existing chat conversation, consultation access and a shown recipe
 * screen, and when all pass and the fake chat dialog hasn't been shown, sends EntryPoint to
 * productAccessFlow.
 */
package app.diary.viewmodel

import kotlinx.coroutines.flow.firstOrNull
import availability.Entitlement
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.CancellationException
import logging.ErrorLogger

class CheckFakeChat(private val viewModel: DiaryViewModel) {
    suspend fun run() {
        try {
            if (viewModel.intercomChatHelper.isExistingConversation()) return
            val hasConsultations = viewModel.subscribeProductAccessUseCase(SubscribeProductAccessUseCase.ProductAccessParams(Entitlement.AccessType.Consultations)).firstOrNull()
            // Only a first value of true goes on; false or an empty flow (null) stops here.
            if (hasConsultations != true) return
            if (!viewModel.isRecipeScreenShowedUseCase()) return
            if (!viewModel.isFakeChatDialogShownUseCase()) {
                viewModel.productAccessFlow.send(ConsultationSource.EntryPoint)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; other errors are only logged.
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }
}
