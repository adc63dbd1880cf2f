/*
 * Turns a workout's sets and its voice-over clips into an ordered list of blocks, then lets
 * callers step through that list with an index cursor. loadPage groups the clips by type into one
 * VoiceOver, expands each set into rest and exercise items through createItem, and appends one
 * block per exercise set or per superset round. The page getters move the cursor and return the
 * block under it, so loadPage must run before them; it resets the cursor to -1 each time.
 */
package app.workout.sets

import app.model2.Exercise2
import app.model2.Exercise2.VoiceOverType
import app.model2.WorkoutDetails
import app.paging.PageLoader
import app.workout.model.RestDomain
import app.workout.model.RestDomain.StepType
import app.workout.model.WorkoutItem
import app.workout.model.WorkoutItem.ExerciseSet
import app.workout.model.WorkoutItem.SuperSet
import kotlin.math.max
import logging.Logger
import workout2.Block2
import workout2.Block2.ExerciseBlock
import workout2.Block2.ExercisesBlock
import workout2.Block2.VoiceOver
import workout2.WorkoutItem as WorkoutItem2
import workout2.WorkoutItem.BetweenRounds
import workout2.WorkoutItem.LongRest
import workout2.WorkoutItem.ShortRest
import workout2.WorkoutItem.Workout

class WorkoutSetIterator : PageLoader<Block2> {

    /**
     * Built blocks in playback order; each block's id equals its position in this list.
     */
    @JvmField
    val items = ArrayList<Block2>()
    /**
     * Cursor into items; -1 means no block has been read yet.
     */
    @JvmField
    var index = -1

    override fun loadPage(workout: WorkoutDetails, voiceOverList: List<Exercise2>) {
        index = -1
        items.clear()

        val motivationList = ArrayList<Exercise2>()
        val calloutList = ArrayList<Exercise2>()
        var countdownShort: Exercise2? = null
        var countdownLong: Exercise2? = null
        var signal: Exercise2? = null
        var longSignal: Exercise2? = null
        var announcement: Exercise2? = null
        var announcementWaterTime: Exercise2? = null
        var round: Exercise2? = null
        val numberList = ArrayList<Exercise2>()
        val tenSecondsLeftList = ArrayList<Exercise2>()
        var tenSecondsLeftWarmUp: Exercise2? = null
        var halfway: Exercise2? = null
        val hintList = ArrayList<Exercise2>()

        // List types collect every clip; single-valued types keep the last clip seen, so a
        // duplicate overwrites the earlier one.
        voiceOverList.forEach {
            when (it.type) {
                VoiceOverType.Motivation -> motivationList.add(it)
                VoiceOverType.Compliment -> calloutList.add(it)
                VoiceOverType.Number -> numberList.add(it)
                VoiceOverType.CountdownShort -> countdownShort = it
                VoiceOverType.CountdownLong -> countdownLong = it
                VoiceOverType.Announcement -> announcement = it
                VoiceOverType.AnnouncementWaterTime -> announcementWaterTime = it
                VoiceOverType.Signal -> signal = it
                VoiceOverType.SignalLong -> longSignal = it
                VoiceOverType.Round -> round = it
                VoiceOverType.TenSecondsLeft -> tenSecondsLeftList.add(it)
                VoiceOverType.TenSecondsLeftWarmUp -> tenSecondsLeftWarmUp = it
                VoiceOverType.Hint -> hintList.add(it)
                VoiceOverType.Halfway -> halfway = it
                // Unknown clips are logged and left out of the VoiceOver.
                VoiceOverType.Unknown -> Logger.error("Unknown voice over type")
            }
        }

        // This one VoiceOver instance is shared by every block built below.
        val voiceOver = VoiceOver(
            motivationList,
            calloutList,
            countdownShort,
            countdownLong,
            signal,
            longSignal,
            announcement,
            announcementWaterTime,
            round,
            numberList,
            tenSecondsLeftList,
            tenSecondsLeftWarmUp,
            halfway,
            hintList,
        )

        // index here is the set's position in workoutSets and shadows the cursor field; it drives
        // each block's last flag.
        workout.workoutSets.forEachIndexed { index, set ->
            when (set) {
                is WorkoutItem.ExerciseSet -> {
                    val exerciseSets = ArrayList<WorkoutItem2>()
                    // A set count of zero or less still yields one repetition.
                    val repeatCount = max(1, set.sets)
                    repeat(repeatCount) { count ->
                        val exercise = set.exercise

                        // Only the first repetition uses firstRest; later ones use regularRest,
                        // and a null rest adds no item.
                        when (count) {
                            0 -> {
                                val rest = set.firstRest
                                rest?.let {
                                    // Positions are 1-based within the block: with sets = 2 and
                                    // both rests present, the items are rest 1, workout 2, rest 3,
                                    // workout 4.
                                    exerciseSets.add(createItem(it, exerciseSets.size + 1, exercise.isDark, set, SuperSet.EMPTY, 0))
                                }
                            }
                            else -> {
                                val rest = set.regularRest
                                rest?.let {
                                    exerciseSets.add(createItem(it, exerciseSets.size + 1, exercise.isDark, set, SuperSet.EMPTY, 0))
                                }
                            }
                        }

                        // Shadows the workout parameter inside this lambda; the arguments are the
                        // 1-based repetition, the total, the set and the item's position.
                        val workout = Workout(count + 1, repeatCount, set, exerciseSets.size + 1, exercise.isDark)
                        exerciseSets.add(workout)
                    }

                    // The first flag is true only for the very first block overall; the last flag
                    // marks the final workout set.
                    items.add(ExerciseBlock(items.size, items.size == 0, index == workout.workoutSets.size - 1, voiceOver, exerciseSets, set))
                }
                is WorkoutItem.SuperSet -> {
                    // Rounds are not clamped, so a superset with zero rounds produces no block;
                    // each round gets its own item list, so positions restart at 1.
                    repeat(set.rounds) { index2 ->
                        val exerciseSets = ArrayList<WorkoutItem2>()

                        set.exerciseSets.forEachIndexed { index3, exerciseSet ->
                            val repeatCount = max(1, exerciseSet.sets)
                            repeat(repeatCount) { count ->
                                val exercise = exerciseSet.exercise
                                when {
                                    // firstRest applies only to the first repetition of the first
                                    // exercise in round 1; every other item uses regularRest.
                                    index2 == 0 && count == 0 && index3 == 0 -> {
                                        val rest = exerciseSet.firstRest
                                        rest?.let {
                                            exerciseSets.add(createItem(it, exerciseSets.size + 1, exercise.isDark, exerciseSet, set, index2 + 1))
                                        }
                                    }
                                    else -> {
                                        val rest = exerciseSet.regularRest
                                        rest?.let {
                                            exerciseSets.add(createItem(it, exerciseSets.size + 1, exercise.isDark, exerciseSet, set, index2 + 1))
                                        }
                                    }
                                }

                                val workout = Workout(count + 1, repeatCount, exerciseSet, exerciseSets.size + 1, exercise.isDark)
                                exerciseSets.add(workout)
                            }
                        }

                        // Every round of a final superset carries the last flag; round numbers are
                        // passed 1-based.
                        items.add(ExercisesBlock(items.size, items.size == 0, index == workout.workoutSets.size - 1, voiceOver, exerciseSets, index2 + 1, set.exerciseSets))
                    }
                }
                else -> {
                    // Other set types are logged and produce no block.
                    Logger.warn("Unknown workout set type: $set")
                }
            }
        }
    }

    companion object {
        /**
         * Maps a rest step to its item: GetReady and unlisted types become ShortRest, WaterTime
         * becomes LongRest, and BetweenRound becomes BetweenRounds carrying the round and
         * superset; plain exercise sets pass round 0 and SuperSet.EMPTY.
         */
        @JvmStatic
        fun createItem(
            domain: RestDomain,
            size: Int,
            isDark: Boolean,
            exerciseSet: ExerciseSet,
            superSet: SuperSet,
            round: Int
        ): WorkoutItem2 =
            when (domain.type) {
                StepType.GetReady -> ShortRest(position = size, isDark = isDark, exerciseSet, domain.duration, domain.voiceOverAnnouncementUrl)
                StepType.WaterTime -> LongRest(size, isDark, exerciseSet, domain.duration, domain.voiceOverAnnouncementUrl)
                StepType.BetweenRound -> BetweenRounds(size, isDark, round, superSet, domain.duration, domain.voiceOverAnnouncementUrl)
                else -> ShortRest(size, isDark, exerciseSet, domain.duration, domain.voiceOverAnnouncementUrl)
            }
    }
    override val currentPage: Block2
        get() {
            // Moves the cursor back before reading, so check hasPrevious first; at index 0 this
            // reads items[-1] and throws.
            index--
            return items[index]
        }
    override val firstPage: Block2
        get() {
            // Moves forward before reading, so the first call after loadPage returns items[0];
            // check hasNext first to avoid running past the end.
            index++
            return items[index]
        }
    /**
     * Returns false on an empty list, because -1 < -1 does not hold.
     */
    override fun hasNext(): Boolean = index < (items.size - 1)
    override val lastPage: Block2
        get() {
            // Resets the cursor to 0 and returns the first block; throws on an empty list.
            index = 0
            return items[0]
        }
    override fun hasPrevious(): Boolean = index > 0
}
