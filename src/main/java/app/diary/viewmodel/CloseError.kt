/*
 * Clears the consultation chat state by sending None to consultationsAccessFlow.
 */
package app.diary.viewmodel

import diary.state.ConsultationChatState

class CloseError(private val viewModel: DiaryViewModel) {
    suspend fun run() {
        viewModel.consultationsAccessFlow.send(ConsultationChatState.None)
    }
}
