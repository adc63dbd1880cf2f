/*
 * Holds a workout category's id, display and system names, and FilterType.
 */
package workout

import app.journal.FilterType

class WorkoutCategory(
    val id: String,
    val type: FilterType,
    val name: String,
    val systemName: String
)
