package com.veltelio.uniwell.home

import android.content.Intent
import android.net.Uri
import app.recipe.OpenRecipeIntention
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.paywall.fragments.LockedContentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A deep link that arrives at the launcher as its intent data (as from a push or a widget) is kept through
 * the sign-up and opens its tab when the home shell starts: the learn tab for `tab=learn` (its upsell while unpaid), and
 * for a later `tab=fasting` link the fasting screen in the tab host, which sends this unpaid person to its upsell too; a video
 * feed's recipe link resolves to the ids that it names.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Test
    fun aLinkToTheLearnTabThenOneToTheFastingTabOpenThem() {
        val app = Walk.start()
        val login = Walk.launch(app, Uri.parse("https://uniwell.example/open?tab=learn"))
        Walk.answerQuiz(login)
        Walk.resultsToPaywall(login)
        val home = Walk.closePaywallToHome(app, login)
        Walk.pass(2)

        val shell = fragments(home).filterIsInstance<HomeFragment>().single()
        assertEquals(R.id.learn_tab, shell.binding.bottomNav.selectedItemId)
        // The learn tab needs the meal plan's access: for this unpaid person it shows its locked-content upsell.
        assertTrue(fragments(home).map { it::class.simpleName }.toString(), fragments(home).any { it is LockedContentFragment })

        // A later link that home is handed (as a widget's or a push's) opens the fasting screen in the tab host, which
        // shows the locked page in its place while unpaid.
        val fasting = Walk.open(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra("deeplink", "https://uniwell.example/open?tab=fasting"))
        Walk.pass(2)
        assertTrue(fragments(fasting).map { it::class.simpleName }.toString(), fragments(fasting).any { it is LockedContentFragment })

        // A video feed's recipe link carries the course calculation, the course and the eating type that its path names.
        val recipe = home.deepLinkHelper.resolveDeepLink(Uri.parse(
            "https://uniwell.example/open?feed=video&content=recipe&path=courseCalculationId:c7,courseId:d7,alteTor:Lunch")) as OpenRecipeIntention
        assertEquals(listOf("c7", "d7", AlteTor.Lunch), listOf(recipe.courseCalculationId, recipe.courseId, recipe.alteTor))
    }
}
