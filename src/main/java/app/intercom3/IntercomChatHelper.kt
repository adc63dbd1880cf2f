/*
 * Opens a consultation chat and tracks when it opens and closes for analytics. openConversation
 * takes the last conversation id or starts a new one, authenticates through the session manager
 * with callbacks back into this class, then records the source, tracks the open event, pushes
 * split properties and marks onboarding complete. The recorded source in pendingSource is shared
 * state: while it is set, further opens do nothing, and onIntercomChatClosed consumes it to track
 * the close event. One Mutex orders opens and closes, and where failures are caught, cancellation
 * is still rethrown.
 */
package app.intercom3

import analytics.Analytics
import app.analytics.events2.ConsultationChatClosed
import app.analytics.events2.ConsultationChatOpened
import app.consultation.ConversationInitUseCase
import app.consultation.GetLastConversationIdUseCase
import logging.ErrorLogger
import app.model5.SplitType
import app.session.SessionManager2
import app.split.usecase.GetAllSplitsUseCase
import app.usecase.LoadContentUseCase
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import intercom.model.IntercomAuthInfoModel
import intercom.model.IntercomCustomAttribute
import intercom.properties2.UpdateIntercomPropertiesUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import onetoone.SetOneToOneOnboardingCompleteUseCase

class IntercomChatHelper(
    private val analytics: Analytics,
    private val intercomChatIntegration: SessionManager2,
    private val getAuthInfoUseCase: LoadContentUseCase,
    private val getLastConversationIdUseCase: GetLastConversationIdUseCase,
    private val startNewConversationUseCase: ConversationInitUseCase,
    private val setOneToOneOnboardingCompleteUseCase: SetOneToOneOnboardingCompleteUseCase,
    private val updateIntercomPropertiesUseCase: UpdateIntercomPropertiesUseCase,
    private val getAllSplitsUseCase: GetAllSplitsUseCase,
) {

    /**
     * Non-null from a successful open until the next close, which also blocks repeated opens so
     * one open event is tracked per close.
     */
    private val pendingSource = MutableStateFlow<ConsultationSourceHolder?>(null)
    /**
     * Taken by opens via tryLock and by closes via withLock, so the pendingSource check-and-set
     * cannot interleave with its clearing.
     */
    private val mutex = Mutex()

    suspend fun fetchAuthInfo(): IntercomAuthInfoModel? {
        // runCatching also catches cancellation, so it is rethrown here to keep coroutine
        // cancellation working; any other failure becomes null.
        val info = runCatching { getAuthInfoUseCase() }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
        if (info != null) return IntercomAuthInfoModel(
            token = info.token,
            uuid = info.uuid,
            email = info.email,
            name = info.name
        )
        return null
    }

    suspend fun isExistingConversation(): Boolean {
        // Failures other than cancellation, null and blank ids all count as no existing conversation.
        return runCatching { getLastConversationIdUseCase() }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()?.isNotBlank() ?: false
    }

    suspend fun onIntercomChatClosed() {
        mutex.withLock {
            // With no recorded source (no open yet, or already closed) nothing is tracked, so
            // repeated close callbacks emit at most one event.
            val value = pendingSource.value
            if (value != null) {
                analytics.track(ConsultationChatClosed(value.source))
                pendingSource.value = null
            }
        }
    }

    suspend fun openConversation(
        initialMessage: String,
        tipId: Int?,
        source: ConsultationSource,
    ): Result<Unit> {
        return runCatching {
            // Another open request already holds the lock: nothing to do
            if (mutex.tryLock()) {
                try {
                    // A chat is already open; returning here yields success without a second open
                    // event.
                    if (pendingSource.value != null) return@runCatching

                    // A new conversation with the initial message and tip is started only when no
                    // previous id is returned.
                    val conversationId = getLastConversationIdUseCase()
                        ?: startNewConversationUseCase(
                            ConversationInitUseCase.Params(
                                initialMessage = initialMessage,
                                tipId = tipId
                            )
                        )

                    // getOrThrow turns an authentication failure into an exception caught below,
                    // leaving pendingSource null so a later open can retry.
                    intercomChatIntegration.authenticate(
                        conversationId = conversationId,
                        onMessageToSend = ::buildCustomAttributes,
                        onAuthInfoRequest = ::fetchAuthInfo
                    ).getOrThrow()

                    // The lock and the check above keep pendingSource null up to here, so this set
                    // succeeds.
                    pendingSource.compareAndSet(null, ConsultationSourceHolder(source))
                    analytics.track(ConsultationChatOpened(source))
                    // If this or the next call throws, the source stays recorded and the open
                    // event is already tracked, yet the returned Result is a failure.
                    updateIntercomProperties()

                    setOneToOneOnboardingCompleteUseCase()
                } finally {
                    // Releases only a lock acquired by tryLock; skipped opens never reach this.
                    mutex.unlock()
                }
            }
        }.onFailure {
            // Cancellation must propagate rather than be logged as a failed open.
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
    }

    /**
     * No custom attributes go with the registration (as in registerUser); the splits are sent by
     * updateIntercomProperties.
     */
    private fun buildCustomAttributes(): List<IntercomCustomAttribute> = emptyList()

    suspend fun registerUser() {
        val authInfo = fetchAuthInfo()
        // Without auth info nothing is sent and no error is raised.
        if (authInfo != null) intercomChatIntegration.sendMessage(authInfo, emptyList())
    }

    suspend fun updateIntercomProperties() {
        // Only Unimeal splits are fetched and forwarded as properties.
        val splits = getAllSplitsUseCase(GetAllSplitsUseCase.Params(SplitType.Unimeal))
        updateIntercomPropertiesUseCase(UpdateIntercomPropertiesUseCase.SplitsInput(splits))
    }
}
