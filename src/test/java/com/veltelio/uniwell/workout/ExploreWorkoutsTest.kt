package com.veltelio.uniwell.workout

import com.veltelio.uniwell.Walk
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 52: the diary's workouts card opens the workouts to explore, the backend's catalogue (stubs/backend/data/workouts.json)
 * page by page, each card with its length, level and count of exercises.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreWorkoutsTest {

    @Test
    fun theDiaryCardOpensTheWorkoutsOfTheCatalogue() {
        timber.log.Timber.plant(object : timber.log.Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (priority >= 6) { println("TIMBER " + message); t?.printStackTrace(System.out) } } })
        val explore = WorkoutWalk.explore(Walk.home())
        val texts = WorkoutWalk.labels(explore.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Full body start", "Core burn")))
        assertTrue(texts.toString(), texts.any { "Beginner" in it } && texts.any { "Intermediate" in it })
    }
}
