package com.veltelio.uniwell

import android.app.Application
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import app.content.ImageSingleChoice
import app.content.ImageSource
import app.crashreporting.CrashlyticsReporter
import app.logging2.CrashReportingTree
import app.model.Screen
import app.model.ScreenConditions
import app.monetization.mapper.toUiModel
import app.monetization2.MonetizationFlow
import app.ui.insets.QuizTargetWeightFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.feature.monetization.api.model.MonetizationGraphApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel
import com.veltelio.uniwell.Walk.find
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.info.fragment.BmiInfoFragment
import com.veltelio.uniwell.presentation.login.LoginActivity
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import com.veltelio.uniwell.presentation.onboarding.fragments.SetupEatingScheduleFragment
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment
import com.veltelio.uniwell.presentation.splash.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import recipe.listeners.TermsDialogFragment

/**
 * The start: the Application builds its object graph (database, network, configuration), the launcher
 * from the manifest opens, and a person who has not signed in is sent on to sign-in, which opens the
 * onboarding quiz at the first question of the server's sign-up quiz; its answers lead to the profile's
 * creation and the quiz results, then past the unpaid sign-up paywall to the home shell, where the
 * profile made from the answers is kept, the new profile meets its eating schedule, then the terms update, and
 * whose profile tab keeps the bottom tabs. A quiz taken in Imperial (feet, inches, pounds) reaches the results too, its
 * answers typed before a change of unit kept in the new unit.
 * A funnel screen that the server leaves out hands its routes on to the screen before it, whose other routes stay; a quiz's
 * picture option shows its bundled picture, or loads it from its address.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** Each test's app initializes its own WorkManager: its static instances outlive the app of the test before. */
    @Before
    fun freshWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun launcherSendsANewPersonToSignInAndTheQuiz() {
        val app = Walk.start()
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        assertEquals(SplashActivity::class.java.name, launch.component?.className)
        val splash = Walk.splash(app)
        val login = Walk.open(LoginActivity::class.java, Walk.started(splash, LoginActivity::class.java, 100))

        val quiz = fragments(login).filterIsInstance<QuizFragment>().single()
        val texts = Walk.texts(quiz.requireView())
        // stubs/backend/data/v2.0/registration/quiz.json: the first step asks for the gender.
        assertTrue(texts.toString(), "What is your gender?" in texts)
        assertEquals(listOf("Female", "Male"), texts.filter { it == "Female" || it == "Male" })

        // Skip leaves no step that the results need unanswered: the body measurements stay; back leads to the gender.
        Walk.screen(login, "Male").performClick()
        Walk.pass(1)
        Walk.screen(login, "bottom_button_container").performClick()
        Walk.pass(1)
        Walk.screen(login, "actionButton").performClick()
        Walk.pass(2)
        assertEquals(1, (Walk.screen(login, "view_pager") as ViewPager2).currentItem)
        login.onBackPressedDispatcher.onBackPressed()
        Walk.pass(1)

        // Each answer, then Continue, moves the quiz on; the body measurement and the target weight are typed, and
        // of the restrictions each option shows, and "None of these" stands alone. The restrictions are the last step.
        // The profile is created while its dialog plays, then the results show the typed weights and their BMI.
        Walk.answerQuiz(login, Walk.Answers(gender = "Male", age = "41", height = "176", weight = "88", target = "79",
            restrictions = listOf("Lactose", "Gluten", "None of these")))
        val results = fragments(login).filterIsInstance<QuizResultsFragment>().single().requireView()
        assertEquals("88 kg", (find(results, "current_weight_view") as TextView).text.toString())
        assertEquals("79 kg", (find(results, "target_weight_view") as TextView).text.toString())
        // BMI 28.4 (88 kg at 1.76 m) on the bar from 16 to 30 (the configuration's range), read from its other end
        // for a target below the weight: 12 of 100.
        assertEquals(login.getString(R.string.quiz_sign_up_quiz_result_status_unhealthy), (find(results, "title_view") as TextView).text.toString())
        assertEquals(12, (find(results, "progress_bar") as ProgressBar).progress)
        // The BMI's info opens the BMI sheet.
        find(results, "bmi_info_view")!!.performClick()
        Walk.pass(1)
        fragments(login).filterIsInstance<BmiInfoFragment>().single().dismiss()
        Walk.pass(1)

        // The results' pages lead to the sign-up paywall (nothing is paid); closing it opens the login gate, which
        // sends the new person home.
        Walk.resultsToPaywall(login)
        assertTrue(fragments(login).any { it is PaywallFragment })
        Walk.screen(login, "close_button").performClick()
        Walk.pass(2)
        val gate = Walk.open(LoginActivity::class.java, Walk.started(login, LoginActivity::class.java))
        val home = Walk.open(HomeActivity::class.java, Walk.started(null, HomeActivity::class.java)).also { Walk.pass(1) }
        // The screens that only hand over (the launcher, the quiz's sign-in, the gate) have finished: back leaves the app.
        assertEquals(listOf(true, true, true), listOf(splash, login, gate).map { it.isFinishing })

        // The home shell shows its bottom tabs over the first tab, the diary dashboard.
        val shell = fragments(home).filterIsInstance<HomeFragment>().single()
        assertTrue(shell.binding.bottomNav.isShown)
        assertTrue(fragments(home).any { it is DiaryFragment })

        // The answers made the person's profile on the server, and the app keeps it: the diary's weight card shows it.
        val profile = JSONObject(Walk.get(home, "v1.0/user-profile"))
        assertEquals(listOf(88000.0, 79000.0, 176.0), listOf("startingWeight", "targetWeight", "height").map {
            profile.getJSONObject(it).getDouble("value")
        })
        assertEquals(41 to "Male", profile.getInt("age") to profile.getString("gender"))
        val quizSteps = JSONObject(Walk.get(home, "v3.0/registration/")).getJSONObject("steps")
        assertEquals("[\"none\"]", quizSteps.getJSONArray("restrictions").toString())
        assertTrue("88 kg" in Semantics.texts(home.window.decorView))

        // Home offers the new profile its eating schedule first; confirming it moves the popups' queue on to the
        // terms update, which the new person has not agreed to yet.
        val schedule = fragments(home).filterIsInstance<SetupEatingScheduleFragment>().single()
        Semantics.tap(Semantics.button(schedule.requireDialog().window!!.decorView, home.getString(R.string.confirm_msg_2)))
        Walk.pass(2)
        assertTrue(fragments(home).none { it is SetupEatingScheduleFragment })
        val terms = fragments(home).filterIsInstance<TermsDialogFragment>().single()
        assertTrue(home.getString(R.string.terms_update_title) in Semantics.texts(terms.requireDialog().window!!.decorView))

        // The bar holds no Create tab, and its profile tab keeps the bar, so the other tabs stay in reach.
        assertEquals(null, shell.binding.bottomNav.menu.findItem(R.id.navigation_create))
        Walk.screen(home, "profileFragment").performClick()
        Walk.pass(2)
        assertTrue(fragments(home).map { it::class.simpleName }.toString(), fragments(home).any { it is ProfileFragment })
        assertTrue(shell.binding.bottomNav.isShown)
    }

    @Test
    fun aQuizTakenInImperialReachesTheResults() {
        // The body measurements' fields and the target weight's are labelled; the Imperial tab takes feet, inches
        // and pounds, which reach the results with their BMI. Answers typed before a change of unit come back in the new
        // unit: 180 cm and 83 kg are 5 ft 11 in and 183 lb; a target of 170 lb is 77.1 kg, and back.
        val login = Walk.launch(Walk.start())
        Walk.screen(login, "Male").performClick()
        Walk.pass(1)
        Walk.screen(login, "bottom_button_container").performClick()
        Walk.pass(1)
        assertEquals(listOf("Age", "Height, cm", "Current weight"), listOf("age_container", "current_height_container",
            "current_weight_container").map { (Walk.screen(login, it) as TextInputLayout).hint.toString() })
        // Not scrolled, the step leaves the quiz's top panel flat.
        assertEquals(0f, find(fragments(login).filterIsInstance<QuizFragment>().single().requireView(), "toolbar")!!.elevation)
        listOf("age" to "52", "current_height" to "180", "current_weight" to "83").forEach { (id, text) ->
            (Walk.screen(login, id) as TextView).text = text
        }
        Walk.pass(1)
        (Walk.screen(login, "Imperial").parent as View).performClick()
        Walk.pass(1)
        assertEquals(listOf("5", "11", "183"), listOf("current_height", "current_height_in", "current_weight").map {
            (Walk.screen(login, it) as TextView).text.toString()
        })
        Walk.screen(login, "bottom_button_container").performClick()
        Walk.pass(1)
        val target = Walk.screen(login, "inputLayout") as TextInputLayout
        assertEquals("Target weight" to Walk.screen(login, "targetWeight"), target.hint.toString() to target.editText)
        target.editText!!.setText("170")
        Walk.pass(1)
        val targetPage = fragments(login).filterIsInstance<QuizTargetWeightFragment>().single().requireView()
        (find(targetPage, "Metric")!!.parent as View).performClick()
        Walk.pass(1)
        assertEquals("77.1", target.editText!!.text.toString())
        (find(targetPage, "Imperial")!!.parent as View).performClick()
        Walk.pass(1)
        repeat(2) { Walk.screen(login, "bottom_button_container").performClick(); Walk.pass(1) }
        Walk.pass(20)
        val results = fragments(login).filterIsInstance<QuizResultsFragment>().single().requireView()
        assertEquals("183 lb", (find(results, "current_weight_view") as TextView).text.toString())
        assertEquals("170 lb", (find(results, "target_weight_view") as TextView).text.toString())
        // 183 lb (83.0 kg) at 5 ft 11 in (1.803 m).
        assertEquals("25.5 kg/m²", (find(results, "value_view") as TextView).text.toString())
    }

    /** A message logged without a throwable goes to the crash reports' log and leaves their user id as it was. */
    @Test
    @Config(application = Application::class)
    fun aLoggedMessageReachesTheCrashLog() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val userId = crashlytics.userId
        CrashReportingTree(App(), CrashlyticsReporter()).log("quiz opened", Log.DEBUG, null)
        assertTrue("quiz opened" in crashlytics.logs)
        assertEquals(userId, crashlytics.userId)
    }

    @Test
    @Config(application = Application::class)
    fun aFunnelScreenLeftOutKeepsItsPredecessorsOtherRoutes() {
        // Screen A goes on to C, or to B on the answer "yes"; B goes on to D. With B left out, "yes" leads to D and
        // A's default still to C.
        fun screen(default: String, branch: Map<Any, String>? = null) = Screen.QuizScreen(0, 0, false, false, false, false,
            null, null, null, null, null, emptyList(), ScreenConditions(ScreenConditions.ScreenRef("g", default), branch?.let { b ->
                ScreenConditions.ConditionalBranch("answer", LinkedHashMap(b.mapValues { ScreenConditions.ScreenRef("g", it.value) }))
            }), null, null, emptyList())
        val flows = mapOf("g" to MonetizationFlow("A", mapOf("A" to screen("C", mapOf("yes" to "B")), "B" to screen("D"),
            "C" to screen("D"), "D" to screen("D"))))
        val app = RuntimeEnvironment.getApplication()
        // The graph's parser is not used by the removal.
        val moshi = Moshi.Builder().add(MonetizationGraphApiModel::class.java, Moshi.Builder().build().adapter(String::class.java)).build()
        val repository = Class.forName("app.monetization.data.MonetizationRepositoryImpl").declaredConstructors.single()
            .newInstance(moshi, app, app.getSharedPreferences("preferences", 0))
        val removeScreen = repository.javaClass.getDeclaredMethod("removeScreen", String::class.java, Map::class.java)
            .apply { isAccessible = true }
        val a = (removeScreen.invoke(repository, "B", flows) as Map<*, *>).let { (it["g"] as MonetizationFlow).screens.getValue("A") }
        assertEquals("C" to "D", a.nextStepConditions.default.screenName to a.nextStepConditions.condition?.values?.get("yes")?.screenName)

        // A picture option of a quiz step that names only its bundled picture shows that picture, one that names only its
        // address loads it from there.
        val options = UserSelectionContentApiModel.ImageSingleSelection("c", data_ = listOf(
            UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData("t", imageResource = "img", conditionValue = "v"),
            UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData("t", imageUrl = "https://a/b.png", conditionValue = "v")))
        val images = (options.toUiModel() as ImageSingleChoice).data.map { it.image }
        assertEquals("img", (images[0] as ImageSource.ResourceImage).resName)
        assertEquals("https://a/b.png", (images[1] as ImageSource.UrlImage).url)
    }
}
