/*
 * Sums session counts over the given days, sets a frequency-of-use flag from the total, then sends
 * user properties.
 */
package app.analytics2

import logging.Logger
import analytics3.UserProperty
import app.sessions.DaySessions

class SessionDaysUpdater(private val receiver: SessionAnalytics) {

    suspend operator fun invoke(sessionDays: List<DaySessions>) {
        val totalSessions = sessionDays
            .map { it.sessionsCount }
            .sum()
        Logger.debug("Session days updated = $sessionDays, total = $totalSessions")
        // Totals of 10 or more give 1; counts 4 and 5 total 9, giving 0.
        receiver.userPropertyTracker.setProperty(UserProperty.FrequencyOfUseProperty, if (totalSessions >= 10) 1 else 0)
        receiver.sendUserProperties()
    }

}
