package com.veltelio.uniwell.onboard

import android.content.Intent
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import com.veltelio.uniwell.presentation.learnonboarding.LearnOnboardingActivity
import com.veltelio.uniwell.presentation.learnonboarding.fragments.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Nothing in the program starts learn onboarding, so the test starts it for a signed-in member. Its welcome
 * loads the first course of the learn catalogue (stubs/backend/data/learn/content.json: "Eating basics") and opens
 * that course's next lesson, "The balanced plate", at its first slide, in the welcome's place.
 */
@RunWith(RobolectricTestRunner::class)
class LearnOnboardingTest {

    @Test
    fun theWelcomeOpensTheFirstCoursesNextLesson() {
        val home = SignIn.home()
        val onboarding = Walk.open(LearnOnboardingActivity::class.java, Intent(home, LearnOnboardingActivity::class.java))
        Walk.pass(4)
        val lesson = Walk.fragments(onboarding).filterIsInstance<LessonFragment>().single()
        assertEquals("c-basics" to "l-plate", lesson.navArgs.courseId to lesson.navArgs.lessonId)
        val shown = Walk.texts(lesson.binding.recyclerView)
        assertTrue(shown.toString(), "Half of a balanced plate is vegetables and fruit." in shown)
        assertTrue(Walk.fragments(onboarding).none { it is WelcomeFragment })
    }
}
