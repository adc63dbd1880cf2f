package com.veltelio.uniwell.workout

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.meals.MealsWalk
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 53: a workout of the explore list opens its program details (nav_workout's details screen) with that workout's id.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutDetailsTest {

    @Test
    fun aWorkoutOfTheListOpensItsDetails() {
        val home = MealsWalk.signedInHome()
        val explore = WorkoutWalk.explore(home)
        val workout = WorkoutWalk.workouts(explore).first()
        // A card's tap hands the workout's id to the view model, which opens it.
        WorkoutWalk.model(explore).onWorkoutClicked(workout.id)
        Walk.pass(3)
        val details = Walk.fragments(home).filterIsInstance<WorkoutDetailsFragment>().single()
        assertEquals("w-full-body-start", details.args.workoutId)
    }
}
