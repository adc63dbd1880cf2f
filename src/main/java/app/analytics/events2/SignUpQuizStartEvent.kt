/*
 * Declares a singleton sign-up analytics event whose name uses the signUp_ prefix.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object SignUpQuizStartEvent : Event("signUp_quizStart")
