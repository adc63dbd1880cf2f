/*
 * Models the entries of a workout, where each entry has a position and a dark flag. An entry is
 * either an exercise set or one of three kinds of rest. As data classes, two entries are equal
 * only when their positions also match.
 */
package workout2

import app.workout.model.WorkoutItem.ExerciseSet
import app.workout.model.WorkoutItem.SuperSet

sealed class WorkoutItem(
    open val position: Int,
    open val isDark: Boolean
) {

    /**
     * setNumber and totalSets are stored as given, and nothing here checks that setNumber stays
     * within totalSets.
     */
    data class Workout(
        val setNumber: Int,
        val totalSets: Int,
        val exerciseSet: ExerciseSet,
        override val position: Int,
        override val isDark: Boolean
    ) : WorkoutItem(position, isDark)

    /**
     * Marks the pause between rounds of a SuperSet, and its announcement URL may be null.
     */
    data class BetweenRounds(
        override val position: Int,
        override val isDark: Boolean,
        val roundNumber: Int,
        val superSet: SuperSet,
        val duration: Int,
        val voiceOverAnnouncementUrl: String?
    ) : WorkoutItem(position, isDark)

    /**
     * Has the same fields as LongRest, so the two differ only by type, and a when over WorkoutItem
     * must handle each one separately.
     */
    data class ShortRest(
        override val position: Int,
        override val isDark: Boolean,
        val exerciseSet: ExerciseSet,
        val duration: Int,
        val voiceOverAnnouncementUrl: String?
    ) : WorkoutItem(position, isDark)

    data class LongRest(
        override val position: Int,
        override val isDark: Boolean,
        val exerciseSet: ExerciseSet,
        val duration: Int,
        val voiceOverAnnouncementUrl: String?
    ) : WorkoutItem(position, isDark)
}
