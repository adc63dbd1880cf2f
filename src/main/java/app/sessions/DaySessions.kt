/*
 * Pairs a calendar date with the number of sessions counted on it.
 */
package app.sessions

import java.time.LocalDate

data class DaySessions(
    val date: LocalDate,
    val sessionsCount: Int
)
