package com.veltelio.uniwell.workout

import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The diary's workouts card opens the workouts to explore, the backend's catalogue (stubs/backend/data/workouts.json)
 * page by page, each with its level (the difficulty property) and count of exercises.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreWorkoutsTest {

    @Test
    fun theDiaryCardOpensTheWorkoutsOfTheCatalogue() {
        val explore = WorkoutWalk.explore(Walk.home())
        assertTrue(WorkoutWalk.labels(explore.requireView()).contains("Explore workouts"))
        val workouts = WorkoutWalk.workouts(explore)
        assertEquals(listOf("Full body start", "Core burn"), workouts.map { it.name })
        assertEquals(listOf("Beginner", "Intermediate"), workouts.map { it.level })
        assertEquals(listOf(2, 2), workouts.map { it.exercisesCount })
        // Each workout's card shows on screen.
        val shown = WorkoutWalk.labels(explore.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Full body start", "Core burn")))
        // Their duration badges: 900 s and 600 s, in minutes.
        val min = explore.getString(R.string.min_unit)
        assertTrue(shown.toString(), shown.containsAll(listOf("15 $min", "10 $min")))
    }
}
