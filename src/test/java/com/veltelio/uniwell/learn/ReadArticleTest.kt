package com.veltelio.uniwell.learn

import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.article.ArticleActivity
import com.veltelio.uniwell.presentation.article.fragments.ArticleDetailsFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An article of the learn tab opens in the article screen, which shows its title, category and text from the
 * backend's learn content (stubs/backend/data/learn/content.json); "Mark as read" at its end marks it read and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ReadArticleTest {

    @Test
    fun anArticleOfTheLearnTabOpensWithItsText() {
        val home = LearnWalk.memberHome()
        val learn = LearnWalk.learnTab(home)
        val title = "Fibre, the quiet helper"
        val row = LearnWalk.row(learn.binding.recyclerView, title)
        row.performClick()
        val article = Walk.open(ArticleActivity::class.java, Walk.started(home, ArticleActivity::class.java))
        Walk.pass(3)
        val details = LearnWalk.shown<ArticleDetailsFragment>(article)
        val shown = Walk.texts(details.binding.recyclerView)
        assertTrue("$shown ${details.viewModel.uiState.value}", title in shown && "Nutrition" in shown)
        // The article's text follows its title, further down the list.
        LearnWalk.row(details.binding.recyclerView, "Fibre slows digestion, so you stay full for longer.")

        // "Mark as read" at the article's end marks it read on the server and leaves the article.
        LearnWalk.row(details.binding.recyclerView, article.getString(R.string.article_status_mark_read)).performClick()
        Walk.pass(2)
        assertTrue(article.isFinishing)
        assertEquals(100, JSONObject(LearnWalk.call(home, "GET", "v2.0/article/a-fibre")).getInt("progress"))
    }
}
