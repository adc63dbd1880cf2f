package com.veltelio.uniwell.learn

import android.graphics.drawable.GradientDrawable
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.article.ArticleActivity
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.common.dialog.DraveBexBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * With the learn feature's map scores on in the remote configuration, the third article that a person
 * reads (the learn source's limit) brings the star-rating popup over the home shell, and a tap on a star lights
 * the stars up to it (placeholder art: a lit star amber, an unlit one grey).
 */
@RunWith(RobolectricTestRunner::class)
class StarRatingPopupTest {

    @Test
    fun theThirdArticleReadBringsTheStarRatingPopup() {
        // The member signs in while the server's configuration turns the learn map scores on.
        val home = SignIn.home("ANDROID_FEATURE_MAP_SCORES" to """[{"type": "learn", "isEnabled": true}]""")
        val learn = LearnWalk.learnTab(home)
        LearnWalk.row(learn.binding.recyclerView, "Fibre, the quiet helper").performClick()
        val article = Walk.started(home, ArticleActivity::class.java)
        repeat(3) { Walk.open(ArticleActivity::class.java, article).finish() }
        Walk.pass(3)

        val sheet = Walk.fragments(home).filterIsInstance<DraveBexBottomSheet>().singleOrNull()
        checkNotNull(sheet) { "no popup: ${home.getSharedPreferences("feature_survey", 0).all}" }
        assertEquals(home.getString(R.string.map_score_course_learn_title), sheet.binding.titleView.text.toString())
        sheet.starViews[3].performClick()
        Walk.pass(1)
        assertEquals(4, sheet.starViews.count { it.isSelected })
        // Each star is drawn, a lit star otherwise than an unlit one.
        val lit = sheet.starViews[0].drawable.current
        val unlit = sheet.starViews[4].drawable.current
        assertTrue(lit is GradientDrawable && unlit is GradientDrawable && lit.color?.defaultColor != unlit.color?.defaultColor)
    }
}
