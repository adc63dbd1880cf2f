package com.veltelio.uniwell.learn

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 46: the learn tab lists the courses, challenges and articles of the backend's learn content
 * (stubs/backend/data/learn/content.json) under the bottom tabs, and its search finds an article by a word of its text.
 */
@RunWith(RobolectricTestRunner::class)
class LearnTabTest {

    @Test
    fun learnTabListsTheContentAndSearchFindsAnArticle() {
        val home = LearnWalk.memberHome()
        val learn = LearnWalk.learnTab(home)
        val listed = Walk.texts(learn.binding.recyclerView)
        // The discover section opens at the content's first course.
        assertTrue(listed.toString(), "Eating basics" in listed)
        assertTrue(Walk.fragments(home).filterIsInstance<HomeFragment>().single().binding.bottomNav.isShown)

        // The search finds the fibre article by a word of its text ("oats"), which the sleep article lacks.
        LearnWalk.tap(home, "search_icon")
        val search = LearnWalk.shown<SearchFragment>(home)
        search.binding.searchView.setQuery("oats", false)
        Walk.pass(3)
        val found = Walk.texts(search.binding.recyclerView)
        assertTrue("$found ${search.viewModel.uiState.value}", found.any { "Fibre" in it } && found.none { "Sleep" in it })
    }
}
