package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

/**
 * The sent name is "lanneMexCardTap", without the "Primary" in the object name.
 */
data object FastingPrimaryPlanCardTap : Event("lanneMexCardTap")
