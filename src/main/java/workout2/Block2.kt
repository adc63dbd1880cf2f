/*
 * Describes a workout split into blocks, each carrying a dark flag, a VoiceOver set of Exercise2
 * entries and the WorkoutItem entries it contains. A block is either a single ExerciseSet or a
 * timed group of ExerciseSets.
 */
package workout2

import app.model2.Exercise2
import app.workout.model.WorkoutItem.ExerciseSet

/**
 * Each subclass overrides all three properties and also passes the same values to this
 * constructor, so the base and overriding properties always agree.
 */
sealed class Block2(
    open val isDark: Boolean,
    open val voiceOver: VoiceOver,
    open val workoutItems: List<WorkoutItem>
) {

    /**
     * List fields can hold several entries, and nullable fields may be absent.
     */
    data class VoiceOver(
        val motivation: List<Exercise2>,
        val compliment: List<Exercise2>,
        val shortCountDown: Exercise2?,
        val longCountDown: Exercise2?,
        val signal: Exercise2?,
        val signalLong: Exercise2?,
        val announce: Exercise2?,
        val announceWaterTime: Exercise2?,
        val round: Exercise2?,
        val numbers: List<Exercise2>,
        val tenSecondsLeft: List<Exercise2>,
        val tenSecondsLeftWarmUp: Exercise2?,
        val halfway: Exercise2?,
        val hints: List<Exercise2>
    ) {
        companion object {
            /**
             * This is the default with every list empty and every single entry null. The arguments
             * are positional, so they must follow the constructor order: two lists, seven nulls,
             * two lists, two nulls, then the hints list.
             */
            val EMPTY = VoiceOver(
                emptyList(),
                emptyList(),
                null, null, null, null, null,
                null, null,
                emptyList(), emptyList(), null, null,
                emptyList(),
            )
        }
    }

    // index and isLast are accepted but not stored
    class ExerciseBlock(
        index: Int,
        override val isDark: Boolean,
        isLast: Boolean,
        override val voiceOver: VoiceOver,
        override val workoutItems: List<WorkoutItem>,
        val exercise: ExerciseSet
    ) : Block2(isDark, voiceOver, workoutItems)


    // index and isLast are accepted but not stored
    class ExercisesBlock(
        index: Int,
        override val isDark: Boolean,
        isLast: Boolean,
        override val voiceOver: VoiceOver,
        override val workoutItems: List<WorkoutItem>,
        val duration: Int,
        val exercises: List<ExerciseSet>
    ) : Block2(isDark, voiceOver, workoutItems)
}
