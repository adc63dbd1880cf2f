/*
 * Models an exercise screen's states as a sealed hierarchy in which every state carries an
 * Exercise. Idle is fixed to Exercise.EMPTY. Only ExerciseWithMedia and Downloading add data: a
 * video preview or a progress value.
 */
package app.workout.state2

import app.model2.Exercise
import video.preview.VideoPreview

sealed class ExerciseState(open val exercise: Exercise) {
    object Idle : ExerciseState(Exercise.EMPTY)
    data class ExerciseDetails(override val exercise: Exercise) : ExerciseState(exercise)
    data class ExerciseWithMedia(override val exercise: Exercise, val videoPreview: VideoPreview) : ExerciseState(exercise)
    data class Downloading(override val exercise: Exercise, val progress: Float) : ExerciseState(exercise)
    data class Error(override val exercise: Exercise) : ExerciseState(exercise)
}
