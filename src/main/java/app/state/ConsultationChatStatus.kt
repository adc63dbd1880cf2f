package app.state

import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource

/**
 * None means no error; an error keeps the consultation source it came from.
 */
sealed class ConsultationChatStatus {

    data object None : ConsultationChatStatus()
    data class ConsultationChatError(val source: ConsultationSource) : ConsultationChatStatus()
}
