// Stand-in: the Intercom chat service's side of the coaches' chat (Intercom's servers and messenger can't be had
// here). The object graph hands it to IntercomManager in the place of app/intercom5/IntercomClientImpl (built, but the
// served SDK behind it signs people in and shows conversations through Intercom's servers). It keeps the set-up, the
// identified person (a login needs the set-up, a user hash and a user id or e-mail) and records each conversation it
// is asked to present, showing nothing; no coach writes here, so the unread count stays 0.
package intercomservice

import android.app.Application
import app.intercom.IntercomManager.UnreadCountListenerAdapter
import app.intercom.IntercomStatusCallbackImpl
import app.intercom5.IntercomClient
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.identity.Registration
import java.util.concurrent.CopyOnWriteArrayList

class IntercomStandIn : IntercomClient {

    private var appId: String? = null
    private var userHash: String? = null
    private val listeners = CopyOnWriteArrayList<UnreadCountListenerAdapter>()

    /** The identified person, null while nobody is logged in. */
    var user: Registration? = null
        private set
    var visibility: Intercom.Visibility = Intercom.Visibility.VISIBLE
        private set

    override fun initialize(application: Application, apiKey: String, appId: String) {
        require(apiKey.isNotBlank() && appId.isNotBlank()) { "Intercom needs its API key and app id" }
        this.appId = appId
    }

    override fun setInAppMessageVisibility(visibility: Intercom.Visibility) {
        checkInitialized()
        this.visibility = visibility
    }

    override fun setUserHash(userHash: String) {
        checkInitialized()
        this.userHash = userHash
    }

    override fun loginIdentifiedUser(userRegistration: Registration, intercomStatusCallback: IntercomStatusCallbackImpl) {
        checkInitialized()
        when {
            userRegistration.userId.isNullOrBlank() && userRegistration.email.isNullOrBlank() ->
                intercomStatusCallback.onFailure(IntercomError(400, "A login needs a user id or an e-mail"))
            userHash.isNullOrBlank() -> intercomStatusCallback.onFailure(IntercomError(401, "Identity verification needs the user hash"))
            else -> {
                user = userRegistration
                intercomStatusCallback.onSuccess()
            }
        }
    }

    override fun logout() {
        user = null
        userHash = null
    }

    override fun presentContent(content: IntercomContent.Conversation) {
        checkInitialized()
        checkNotNull(user) { "No identified user to show the conversation to" }
        presented += content.id
    }

    override fun addUnreadCountListener(listener: UnreadCountListenerAdapter) {
        listeners += listener
        listener.onCountUpdate(0)
    }

    override fun removeUnreadCountListener(listener: UnreadCountListenerAdapter) {
        listeners -= listener
    }

    private fun checkInitialized() = check(appId != null) { "Intercom is not initialized" }

    companion object {
        /** The conversations (of this process) that the app asked the messenger to show, in order. */
        @JvmStatic
        val presented: MutableList<String> = CopyOnWriteArrayList()
    }
}
