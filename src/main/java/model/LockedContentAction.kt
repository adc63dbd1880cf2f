package model

import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource

/**
 * What the locked content screen is told to do after a chat attempt: show the error for a chat
 * that failed to open from [OpenChat.source], or close that error again.
 */
sealed class LockedContentAction {
    data class OpenChat(val source: ConsultationSource) : LockedContentAction()
    object CloseError : LockedContentAction()
}
