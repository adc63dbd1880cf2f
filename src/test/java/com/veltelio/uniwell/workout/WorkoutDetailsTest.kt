package com.veltelio.uniwell.workout

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.meals.MealsWalk
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 53: a workout of the explore list opens its program details (its exercises) for a member with access.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutDetailsTest {

    @Test
    fun aWorkoutOfTheListOpensItsDetails() {
        val home = MealsWalk.signedInHome()
        val explore = WorkoutWalk.explore(home)
        WorkoutWalk.tap(explore.requireView(), "Full body start")
        Walk.pass(3)
        val details = Walk.fragments(home).filterIsInstance<WorkoutDetailsFragment>().single()
        val texts = Walk.texts(details.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Squat", "Plank")))
    }
}
