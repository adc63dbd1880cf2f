package com.veltelio.uniwell

import android.widget.TextView
import com.veltelio.uniwell.Walk.find
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment
import com.veltelio.uniwell.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: the Application builds its object graph (database, network, configuration), the launcher
 * from the manifest opens, and a person who has not signed in is sent on to sign-in, which opens the
 * onboarding quiz (job 7) at the first question of the server's sign-up quiz; its answers lead to the profile's
 * creation and the quiz results (job 8), then past the unpaid sign-up paywall to the home shell (job 18), whose profile tab keeps the bottom tabs.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherSendsANewPersonToSignInAndTheQuiz() {
        val app = Walk.start()
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        assertEquals(SplashActivity::class.java.name, launch.component?.className)
        val login = Walk.launch(app)

        val quiz = fragments(login).filterIsInstance<QuizFragment>().single()
        val texts = Walk.texts(quiz.requireView())
        // stubs/backend/data/v2.0/registration/quiz.json: the first step asks for the gender.
        assertTrue(texts.toString(), "What is your gender?" in texts)
        assertEquals(listOf("Female", "Male"), texts.filter { it == "Female" || it == "Male" })

        // Job 7: each answer, then Continue, moves the quiz on; the body measurement and the target weight are typed.
        // Job 8: the profile is created while its dialog plays, then the results show the current and target weight.
        Walk.answerQuiz(login)
        val results = fragments(login).filterIsInstance<QuizResultsFragment>().single()
        val start = (find(results.requireView(), "current_weight_view") as? TextView)?.text.toString()
        val target = (find(results.requireView(), "target_weight_view") as? TextView)?.text.toString()
        assertTrue("${Walk.texts(results.requireView())}", start.startsWith("80") && target.startsWith("70"))

        // The results' pages lead to the sign-up paywall (nothing is paid); closing it opens the login gate, which
        // sends the new person home.
        Walk.resultsToPaywall(login)
        assertTrue(fragments(login).any { it is PaywallFragment })
        val home = Walk.closePaywallToHome(app, login)

        // Job 18: the home shell shows its bottom tabs over the first tab, the diary dashboard.
        val shell = fragments(home).filterIsInstance<HomeFragment>().single()
        assertTrue(shell.binding.bottomNav.isShown)
        assertTrue(fragments(home).any { it is DiaryFragment })
        // The bar holds no Create tab, and its profile tab keeps the bar, so the other tabs stay in reach.
        assertEquals(null, shell.binding.bottomNav.menu.findItem(R.id.navigation_create))
        Walk.screen(home, "profileFragment").performClick()
        Walk.pass(2)
        assertTrue(fragments(home).map { it::class.simpleName }.toString(), fragments(home).any { it is ProfileFragment })
        assertTrue(shell.binding.bottomNav.isShown)
    }
}
