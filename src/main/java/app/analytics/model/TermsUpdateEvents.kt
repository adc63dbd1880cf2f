package app.analytics.model

import com.veltelio.uniwell.analytics.event.Event

/** The terms-update sheet was shown. */
object DialogScreen : Event("termsUpdateShown")

/** The terms-update sheet was closed with its continue button. */
object DialogEvent : Event("termsUpdateContinuePressed")

/** The "what changed" link of the terms-update sheet was opened. */
object ScreenEvent : Event("termsUpdateDetailsPressed")
