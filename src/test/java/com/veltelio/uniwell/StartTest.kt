package com.veltelio.uniwell

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelio.uniwell.presentation.login.LoginActivity
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import com.veltelio.uniwell.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the Application builds its object graph (database, network, configuration), the launcher
 * from the manifest opens, and a person who has not signed in is sent on to sign-in, which opens the
 * onboarding quiz (job 7) at the first question of the server's sign-up quiz. One test: the graph and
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
        BackendServer.start(app.getString(R.string.api_base_url))
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        assertEquals(SplashActivity::class.java.name, launch.component?.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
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
    }
}
