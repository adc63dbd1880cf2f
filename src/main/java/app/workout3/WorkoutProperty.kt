package app.workout3

import java.io.Serializable

data class WorkoutProperty(
    val id: String,
    val type: ProgramElementProperties,
    val name: String,
    val systemName: String
) : Serializable {
    companion object {
        /**
         * Placeholder with blank strings and the Unknown type, usable where a property is required
         * but none exists.
         */
        val EMPTY =
            WorkoutProperty(
                "", ProgramElementProperties.Unknown, "", ""
            )
    }
}
