package app.zendesk

import ds.a_2
import ds.e_2
import zendesk.support.Request

/**
 * Only prints ticket results; nothing is retried or shown to the user.
 */
class ZendeskTicketCallback : e_2<Request>() {
    override fun onError(error: a_2?) {
        // The error may be null, and then the message shows null.
        println ("Zendesk, Error creating ticket: ${error?.a()}")
    }

    override fun onSuccess(result: Request?) {
        println("Zendesk, Ticket created successfully with ID: ${result?.id}")
    }
}
