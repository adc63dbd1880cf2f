package app.diary.viewmodel

import app.data.access.FlowUtils
import availability.Entitlement
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.CancellationException
import logging.ErrorLogger

/**
 * Each gate below returns early, so the entry point is sent only when every condition holds.
 */
class CheckFakeChat(private val viewModel: DiaryViewModel) {
    suspend fun run() {
        try {
            if (viewModel.intercomChatHelper.fetchAuthInfo2()) return
            val hasConsultations = FlowUtils.firstOrNull(viewModel.subscribeProductAccessUseCase.createFlow(SubscribeProductAccessUseCase.ProductAccessParams(Entitlement.Consultations)))
            // A null from the flow (no first value) counts the same as false.
            if (hasConsultations != true) return
            if (!viewModel.isRecipeScreenShowedUseCase()) return
            if (!viewModel.isFakeChatDialogShownUseCase()) {
                viewModel.productAccessFlow.send(ConsultationSource.EntryPoint)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }
}
