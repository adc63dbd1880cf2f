/*
 * Singleton event declaring no parameters; as a data object it prints its simple name.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object ConsultationChatQuestionSent : Event("consultationChatQuestionSent")
