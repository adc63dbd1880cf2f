/*
 * Singleton Event declaring no parameters; only its fixed name is sent with it.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object ConsultationFakeChatSent : Event("consultationFakeChatSent")
