package com.veltelio.uniwell.learn

import android.widget.ImageButton
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.article.ArticleActivity
import com.veltelio.uniwell.presentation.article.fragments.ArticleDetailsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 49: an article of the learn tab opens in the article screen, which shows its title, category and text from the
 * backend's learn content (stubs/backend/data/learn/content.json), and its back button closes it.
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

        // The toolbar's navigation button leaves the article.
        val toolbar = details.binding.toolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        Walk.pass(2)
        assertTrue(article.isFinishing)
    }
}
