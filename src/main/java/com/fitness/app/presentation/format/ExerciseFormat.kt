package com.fitness.app.presentation.format

import android.content.Context
import com.fitness.app.domain.training.model.WorkoutExercise
import com.unimeal.android.R

/**
 * The exercise's amount as shown under its title: the repetitions when it has any, else its
 * duration as m:ss.
 */
fun WorkoutExercise.describe(context: Context): String =
    if (reps > 0) {
        context.resources.getQuantityString(R.plurals.workout_reps, reps, reps)
    } else {
        "%d:%02d".format(duration / 60, duration % 60)
    }
