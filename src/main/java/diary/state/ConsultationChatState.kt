/*
 * Models the consultation chat state as either none or an error carrying its ConsultationSource.
 */
package diary.state

import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource

sealed class ConsultationChatState {
    data object None : ConsultationChatState()
    data class ConsultationChatError(val source: ConsultationSource) : ConsultationChatState()
}
