package com.veltelio.uniwell.learn

import com.google.android.material.chip.Chip
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.article.ArticleActivity
import com.veltelio.uniwell.presentation.course.CourseContainerFragment
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The learn tab lists the courses, challenges and articles of the backend's learn content
 * (stubs/backend/data/learn/content.json) under the bottom tabs and its section chips; its search finds an article by a
 * word of its text, and a found article opens its article screen, a found course its course.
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
        // The section chips of the sections the server offers stand over the list, the discover chip checked.
        val chips = (0 until learn.binding.chipGroup.childCount).map { learn.binding.chipGroup.getChildAt(it) as Chip }
        assertEquals(setOf("Discover", "Articles", "Most popular", "Challenges"), chips.map { it.text.toString() }.toSet())
        assertEquals("Discover", chips.single { it.isChecked }.text.toString())
        // The challenges chip, picked after the articles one, lists the challenges in the articles' place.
        listOf("Articles", "Challenges").forEach { name -> chips.single { it.text == name }.performClick(); Walk.pass(3) }
        val challenges = Walk.texts(learn.binding.recyclerView)
        assertTrue(challenges.toString(), "Seven days of walking" in challenges && challenges.none { "Fibre" in it })

        // The search finds the fibre article by a word of its text ("oats"), which the sleep article lacks.
        LearnWalk.tap(home, "search_icon")
        val search = LearnWalk.shown<SearchFragment>(home)
        search.binding.searchView.setQuery("oats", false)
        Walk.pass(3)
        val found = Walk.texts(search.binding.recyclerView)
        assertTrue("$found ${search.viewModel.uiState.value}", found.any { "Fibre" in it } && found.none { "Sleep" in it })

        // The found article opens its article screen; a course found by a word of its title ("basics") opens its course.
        LearnWalk.row(search.binding.recyclerView, "Fibre, the quiet helper").performClick()
        assertEquals("a-fibre", Walk.started(home, ArticleActivity::class.java, 3).getStringExtra("articleId"))
        search.binding.searchView.setQuery("basics", false)
        Walk.pass(3)
        LearnWalk.row(search.binding.recyclerView, "Eating basics").performClick()
        Walk.pass(2)
        assertEquals("c-basics", LearnWalk.shown<CourseContainerFragment>(home).navArgs.courseId)
    }
}
