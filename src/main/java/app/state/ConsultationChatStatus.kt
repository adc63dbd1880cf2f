package app.state

import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource

/**
 * NoError means no error; an error keeps the consultation source it came from.
 */
sealed class ConsultationChatStatus {

    data object NoError : ConsultationChatStatus()
    data class ConsultationChatError(val source: ConsultationSource) : ConsultationChatStatus()
}
