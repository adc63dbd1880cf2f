package com.veltelio.uniwell.onboard

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.login.fragments.LoginFragment
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import com.veltelio.uniwell.presentation.login.LoginActivity
import com.veltelio.uniwell.presentation.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A returning signed-in user goes from the launcher straight home. After a sign-in, a new launch finds the
 * stored session: the splash checks the profile and the meal plan and hands on to the sign-in gate, which opens home.
 */
@RunWith(RobolectricTestRunner::class)
class ReturningUserTest {

    @Test
    fun aSignedInUserIsSentFromTheLauncherHome() {
        val first = SignIn.home()
        first.finish()

        val app = first.application
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val gate = Walk.open(LoginActivity::class.java, Walk.started(splash, LoginActivity::class.java, 30))
        val home = Walk.open(HomeActivity::class.java, Walk.started(gate, HomeActivity::class.java))
        // No quiz, login or paywall on the way.
        assertTrue(Walk.fragments(gate).none { it is QuizFragment || it is LoginFragment || it is PaywallFragment })
        assertTrue(Walk.fragments(home).any { it is DiaryFragment })
    }
}
