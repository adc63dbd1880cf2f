package com.veltelio.uniwell.learn

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 46: the learn tab lists the courses, challenges and articles of the backend's learn content
 * (stubs/backend/data/learn/content.json) under the bottom tabs.
 */
@RunWith(RobolectricTestRunner::class)
class LearnTabTest {

    @Test
    fun learnTabListsTheContentUnderTheBottomTabs() {
        val home = LearnWalk.memberHome()
        val learn = LearnWalk.learnTab(home)
        val listed = Walk.texts(learn.binding.recyclerView)
        // The discover section opens at the content's first course.
        assertTrue(listed.toString(), "Eating basics" in listed)
        assertTrue(Walk.fragments(home).filterIsInstance<HomeFragment>().single().binding.bottomNav.isShown)
    }
}
