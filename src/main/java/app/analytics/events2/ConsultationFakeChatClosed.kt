/*
 * Parameterless singleton built on the Event base, with a fixed event name.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object ConsultationFakeChatClosed : Event("consultationFakeChatClosed")
