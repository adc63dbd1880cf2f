package app.database.entity

/**
 * How many app sessions were counted on one day; one row of `day_sessions`.
 */
data class DaySessionEntity(val date: String, val sessionsCount: Int)
