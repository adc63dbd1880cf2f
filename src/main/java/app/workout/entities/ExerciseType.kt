package app.workout.entities

/**
 * How an exercise is counted: by repetitions or by time; stored as its name text.
 */
enum class ExerciseType {
    Unknown,
    Repeats,
    Time,
}
