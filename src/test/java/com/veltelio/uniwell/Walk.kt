package com.veltelio.uniwell

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.login.LoginActivity
import com.veltelio.uniwell.presentation.splash.SplashActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * What the tests share: the host's part of the start (backend stand-in, remote configuration, install source),
 * time passing as on a phone, and finding what a person sees and taps. One App per test JVM (surefire forks one
 * JVM per test class).
 */
object Walk {

    /** Starts the backend stand-in and returns the Application, set up as on a phone (with the remote [config]'s values). */
    fun start(vararg config: Pair<String, String>): Application {
        // The remote configuration supports this version and has no maintenance.
        FirebaseRemoteConfig.getInstance().apply {
            setFetchedValues(mapOf("ANDROID_MINIMUM_SUPPORTED_VERSION" to "${BuildConfig.VERSION_CODE}") + config)
            activate()
        }
        val app = RuntimeEnvironment.getApplication()
        // As on a phone, the manifest's start-up provider runs its initializers (the host creates no manifest provider).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // As on a phone, the app counts as installed (from a store), so its install source can be read.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        BackendServer.start(app.getString(R.string.api_base_url))
        return app
    }

    /** Time passes as on a phone: the main looper's clock and real time (the background work's) move together. */
    fun pass(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /** The next activity that was started, of the given class, waiting up to [seconds] for it. */
    fun started(from: Activity?, activity: Class<*>, seconds: Int = 10): Intent {
        val app = RuntimeEnvironment.getApplication()
        repeat(seconds + 1) {
            generateSequence { from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == activity.name }?.let { return it }
            pass(1)
        }
        error("no ${activity.simpleName} was started")
    }

    fun <T : Activity> open(activity: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(activity, intent).setup().get().also { pass(2) }

    /** All fragments of an activity, nested ones included. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /** The shown view whose text or id name is [key]. */
    fun find(view: View, key: String): View? = when {
        !view.isShown -> null
        (view as? TextView)?.text?.toString() == key -> view
        view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == key -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), key) }
        else -> null
    }

    fun screen(activity: Activity, key: String): View =
        checkNotNull(find(activity.window.decorView, key)) { "no '$key' on screen" }

    /** The shown texts under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The launcher, opened from the phone's home screen (with the link [data], as from a push or a widget). */
    fun splash(app: Application, data: Uri? = null): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)?.setData(data)).setup().get()

    /** The launcher routes a new person to sign-in, which opens the quiz. */
    fun launch(app: Application, data: Uri? = null): LoginActivity {
        // The update check and the routing run off the main thread; the splash moves on within seconds.
        return open(LoginActivity::class.java, started(splash(app, data), LoginActivity::class.java, 100))
    }

    /**
     * A person's answers to the sign-up quiz: the gender's option, the age, the height in cm, the weight and target
     * in kg, the options tapped in turn on "Anything you don't eat?".
     */
    data class Answers(val gender: String = "Female", val age: String = "30", val height: String = "170",
                       val weight: String = "80", val target: String = "70", val restrictions: List<String> = emptyList())

    /** The quiz's [answers] (by default Female, age 30, 170 cm, 80 kg, target 70 kg); then the profile is created. */
    fun answerQuiz(login: Activity, answers: Answers = Answers()) {
        fun step(vararg typed: Pair<String, String>) {
            typed.forEach { (id, text) -> (screen(login, id) as TextView).text = text }
            pass(1)
            screen(login, "bottom_button_container").performClick()
            pass(1)
        }
        screen(login, answers.gender).performClick()
        step()
        step("age" to answers.age, "current_height" to answers.height, "current_weight" to answers.weight)
        step("targetWeight" to answers.target)
        answers.restrictions.forEach { screen(login, it).performClick(); pass(1) }
        step()
        pass(20)
    }

    /** The results' pages lead to the sign-up paywall (nothing is paid); closing it opens the login gate. */
    fun resultsToPaywall(login: Activity) {
        repeat(5) { screen(login, "action_button").performClick(); pass(2) }
        pass(6) // the last page asks the backend for the product accesses first
    }

    /** Closes the paywall; the login gate sends the new person home. */
    fun closePaywallToHome(app: Application, login: Activity): HomeActivity {
        screen(login, "close_button").performClick()
        pass(2)
        return gateToHome(login).also { pass(1) }
    }

    /** The login gate that the closed paywall started sends the person home. */
    fun gateToHome(login: Activity): HomeActivity {
        open(LoginActivity::class.java, started(login, LoginActivity::class.java))
        return open(HomeActivity::class.java, started(null, HomeActivity::class.java))
    }

    /** The bottom navigation's tab [id], shown once its content has loaded. */
    fun tab(home: HomeActivity, id: String): HomeActivity = home.also {
        screen(it, id).performClick()
        pass(5)
    }

    /** The backend's answer to a signed-in GET (the session the app saved). */
    fun get(context: Context, route: String): String {
        val url = URL(context.getString(R.string.api_base_url) + BackendServer.PREFIX.removePrefix("/") + route)
        val token = context.getSharedPreferences("s_preferences_custom_alias", Context.MODE_PRIVATE).getString("token", "")
        return (url.openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            inputStream.bufferedReader().readText()
        }
    }

    /** The whole sign-up walk with the quiz's [answers] from the launcher to the home shell (diary tab). */
    fun home(answers: Answers = Answers()): HomeActivity {
        val app = start()
        val login = launch(app)
        answerQuiz(login, answers)
        resultsToPaywall(login)
        return closePaywallToHome(app, login)
    }
}
