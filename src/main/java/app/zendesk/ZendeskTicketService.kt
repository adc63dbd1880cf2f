/*
 * Sends a user's comment as a Zendesk support ticket. onItemsSelected initialises the Zendesk and
 * Support SDKs if needed, sets an anonymous identity built from the email, then submits a request
 * with the configured subject, the comment and the tags, with ZendeskTicketCallback printing the
 * outcome.
 */
package app.zendesk

import android.content.Context
import app.listener.ItemsCallback
import timber.log.Timber
import supportconfig.ZendeskConfig
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.Support

class ZendeskTicketService(
    private val context: Context,
    private val zendeskConfig: ZendeskConfig
) : ItemsCallback {

    override fun onItemsSelected(comment: String, email: String, tags: List<String>) {
        // Initialisation runs only when Zendesk is not yet initialised; a RuntimeException is
        // logged and the method carries on.
        if (!Zendesk.INSTANCE.isInitialized) {
            try {
                Zendesk.INSTANCE.init(
                    context,
                    zendeskConfig.url,
                    zendeskConfig.applicationId,
                    zendeskConfig.clientId
                )
                Support.INSTANCE.init(Zendesk.INSTANCE)
            } catch (e: RuntimeException) {
                Timber.e(
                    e,
                    "Zendesk init with Exception"
                )
            }
        }
        // The email serves as both the name and the email identifier.
        val identity: Identity = AnonymousIdentity.Builder()
            .withNameIdentifier(email)
            .withEmailIdentifier(email).build()
        Zendesk.INSTANCE.setIdentity(identity)
        // A null provider leaves ticketService null, so the createRequest call below is skipped
        // silently.
        val ticketService = Support.INSTANCE.provider()?.run {
            requestProvider()
        }
        // Create a ticket request
        val request = CreateRequest().apply {
            subject = zendeskConfig.ticketSubject
            description = comment
            this.tags = tags
        }
        ticketService?.createRequest(request, ZendeskTicketCallback())
    }
}
