/*
 * Serializable workout property tagged with a filter type; EMPTY is a shared placeholder with
 * blank strings and FilterType.Unknown.
 */
package app.workout3

import app.journal.FilterType
import java.io.Serializable

data class WorkoutProperty(
    val id: String,
    val type: FilterType,
    val name: String,
    val systemName: String
) : Serializable {
    companion object {
        val EMPTY =
            WorkoutProperty(
                "", FilterType.Unknown, "", ""
            )
    }
}
