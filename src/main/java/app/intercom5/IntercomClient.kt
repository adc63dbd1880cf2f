/*
 * Gathers the Intercom SDK calls the app uses behind one interface: setup, identified login and
 * logout, user hash, conversation display, in-app message visibility and unread-count listeners.
 * Callers can then depend on this type rather than on the static Intercom entry points.
 */
package app.intercom5

import android.app.Application
import app.intercom.IntercomStatusCallbackImpl
import app.intercom.IntercomManager.UnreadCountListenerAdapter
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.identity.Registration

interface IntercomClient {
    fun addUnreadCountListener(listener: UnreadCountListenerAdapter)
    fun initialize(application: Application, apiKey: String, appId: String)
    fun loginIdentifiedUser(userRegistration: Registration, intercomStatusCallback: IntercomStatusCallbackImpl)
    fun logout()
    fun presentContent(content: IntercomContent.Conversation)
    fun removeUnreadCountListener(listener: UnreadCountListenerAdapter)
    fun setInAppMessageVisibility(visibility: Intercom.Visibility)
    fun setUserHash(userHash: String)
}
