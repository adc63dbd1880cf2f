/*
 * Implements IntercomClient by passing each call unchanged to the Intercom SDK, and holds no state
 * of its own. initialize goes to the static Intercom.initialize. Every other method fetches
 * Intercom.client() again on each call and delegates to it.
 */
package app.intercom5

import android.app.Application
import app.intercom.IntercomStatusCallbackImpl
import app.intercom.IntercomManager.UnreadCountListenerAdapter
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.identity.Registration

class IntercomClientImpl : IntercomClient {
    /**
     * Pass this same adapter to removeUnreadCountListener to undo the registration.
     */
    override fun addUnreadCountListener(listener: UnreadCountListenerAdapter) {
        Intercom.client().addUnreadConversationCountListener(listener)
    }

    override fun initialize(application: Application, apiKey: String, appId: String) {
        Intercom.initialize(application, apiKey, appId)
    }

    override fun loginIdentifiedUser(
        userRegistration: Registration,
        intercomStatusCallback: IntercomStatusCallbackImpl
    ) {
        // Login reports its outcome through intercomStatusCallback, not through a return value.
        Intercom.client()
            .loginIdentifiedUser(
                userRegistration,
                intercomStatusCallback
            )
    }

    override fun logout() {
        Intercom.client().logout()
    }

    override fun presentContent(content: IntercomContent.Conversation) {
        Intercom.client().presentContent(content)
    }

    override fun removeUnreadCountListener(listener: UnreadCountListenerAdapter) {
        Intercom.client().removeUnreadConversationCountListener(listener)
    }

    override fun setInAppMessageVisibility(visibility: Intercom.Visibility) {
        Intercom.client().setInAppMessageVisibility(visibility)
    }

    override fun setUserHash(userHash: String) {
        Intercom.client().setUserHash(userHash)
    }
}
