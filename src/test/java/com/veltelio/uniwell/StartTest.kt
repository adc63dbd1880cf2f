package com.veltelio.uniwell

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.login.LoginActivity
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment
import com.veltelio.uniwell.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start: the Application builds its object graph (database, network, configuration), the launcher
 * from the manifest opens, and a person who has not signed in is sent on to sign-in, which opens the
 * onboarding quiz (job 7) at the first question of the server's sign-up quiz; its answers lead to the profile's
 * creation and the quiz results (job 8), then past the unpaid sign-up paywall to the home shell. One test: the graph and
 * WorkManager are set up once per process.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherSendsANewPersonToSignInAndTheQuiz() {
        // The remote configuration supports this version and has no maintenance (the stand-in keeps
        // whatever another test of this JVM set).
        FirebaseRemoteConfig.getInstance().apply {
            setFetchedValues(mapOf("ANDROID_MINIMUM_SUPPORTED_VERSION" to "${BuildConfig.VERSION_CODE}"))
            activate()
        }
        val app = RuntimeEnvironment.getApplication()
        // As on a phone, the app counts as installed (from a store), so its install source can be read.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        BackendServer.start(app.getString(R.string.api_base_url))
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        assertEquals(SplashActivity::class.java.name, launch.component?.className)

        // Time passes as on a phone: the main looper's clock and real time (the background work's) move together.
        fun pass(seconds: Int) = repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The update check and the routing run off the main thread; the splash moves on within seconds.
        var next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        repeat(100) { if (next == null) { pass(1); next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity } }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
        val quiz = fragments(login.supportFragmentManager.fragments).filterIsInstance<QuizFragment>().single()
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView && view.isShown) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(quiz.requireView())
        // stubs/backend/data/v2.0/registration/quiz.json: the first step asks for the gender.
        assertTrue(texts.toString(), "What is your gender?" in texts)
        assertEquals(listOf("Female", "Male"), texts.filter { it == "Female" || it == "Male" })

        // Job 7: each answer, then Continue, moves the quiz on; the body measurement and the target weight are typed.
        fun find(view: View, key: String): View? = when {
            !view.isShown -> null
            (view as? TextView)?.text?.toString() == key -> view
            view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == key -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), key) }
            else -> null
        }
        fun screen(key: String): View = checkNotNull(find(login.window.decorView, key)) { "no '$key' on screen" }
        fun step(vararg typed: Pair<String, String>) {
            typed.forEach { (id, text) -> (screen(id) as TextView).text = text }
            pass(1)
            screen("bottom_button_container").performClick()
            pass(1)
        }
        screen("Female").performClick()
        step()
        assertTrue(find(login.window.decorView, "Tell us about yourself") != null)
        step("age" to "30", "current_height" to "170", "current_weight" to "80")
        step("targetWeight" to "70")
        step()
        step()

        // Job 8: the profile is created while its dialog plays, then the results show the current and target weight.
        pass(20)
        val results = fragments(login.supportFragmentManager.fragments).filterIsInstance<QuizResultsFragment>().single()
        texts.clear()
        collect(results.requireView())
        val start = (find(results.requireView(), "current_weight_view") as? TextView)?.text.toString()
        val target = (find(results.requireView(), "target_weight_view") as? TextView)?.text.toString()
        assertTrue("$texts", start.startsWith("80") && target.startsWith("70"))

        // The results' pages lead to the sign-up paywall (nothing is paid); closing it opens the login gate, which
        // sends the new person home.
        repeat(5) { screen("action_button").performClick(); pass(2) }
        pass(6) // the last page asks the backend for the product accesses first
        assertTrue(fragments(login.supportFragmentManager.fragments).any { it is PaywallFragment })
        screen("close_button").performClick()
        pass(2)
        fun started(activity: Class<*>) = generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == activity.name }
        val gate = checkNotNull(started(LoginActivity::class.java)) { "closing the paywall opened no login gate" }
        Robolectric.buildActivity(LoginActivity::class.java, gate).setup()
        pass(2)
        val homeIntent = checkNotNull(started(HomeActivity::class.java)) { "the gate opened no home" }
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        pass(3)
        // Job 18: the home shell shows its bottom tabs over the first tab, the diary dashboard.
        val shell = fragments(home.supportFragmentManager.fragments).filterIsInstance<HomeFragment>().single()
        assertTrue(shell.binding.bottomNav.isShown)
        assertTrue(fragments(home.supportFragmentManager.fragments).any { it is DiaryFragment })
    }
}
