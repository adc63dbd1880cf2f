/*
 * Stores the given session days list in its field, then returns that stored list unchanged.
 */
package app.analytics2

import app.sessions.DaySessions

class SessionDaysCollector {

    private var sessionDays: List<DaySessions>? = null

    suspend operator fun invoke(days: List<DaySessions>, someId: String): List<DaySessions>? {
        sessionDays = days
        return sessionDays
    }

}
