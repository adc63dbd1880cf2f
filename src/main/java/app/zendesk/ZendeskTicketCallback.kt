/*
 * Prints the outcome of a Zendesk ticket creation to standard output; a null error or result
 * prints "null" in the message.
 */
package app.zendesk

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.Request

class ZendeskTicketCallback : ZendeskCallback<Request>() {
    override fun onError(error: ErrorResponse?) {
        println ("Zendesk, Error creating ticket: ${error?.reason}")
    }

    override fun onSuccess(result: Request?) {
        println("Zendesk, Ticket created successfully with ID: ${result?.id}")
    }
}
