package com.veltelio.uniwell.track

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.learn.LearnWalk
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileChallengesListFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/**
 * A member who began the walking challenge elsewhere (the server holds the start of its first lesson) continues
 * it from the learn tab, which makes it her current challenge; the profile's current-challenge card (its lesson count)
 * opens all challenges (the learn content's challenges, backend data/learn/content.json), where she continues the
 * challenge: its lesson opens, and moving past its slide completes it on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengesTest {

    @Test
    fun theProfileOpensTheChallengesAndOneIsTakenOn() {
        val home = LearnWalk.memberHome()
        post(home, "v1.0/learn/course/c-steps/lesson/l-walk-1/start/2026-12-01T10:00:00")
        val learn = LearnWalk.learnTab(home)
        continueIn(home, learn.binding.recyclerView)
        assertTrue(Walk.fragments(home).any { it is LessonFragment })

        // Back from the lesson to the bottom tabs.
        repeat(3) { if (Walk.find(home.window.decorView, "profileFragment") == null) home.onBackPressedDispatcher.onBackPressed().also { Walk.pass(2) } }
        Walk.tab(home, "profileFragment")
        // The profile reads the current challenge on each return to it (its first read comes before its state).
        Walk.screen(home, "weigh_record_button").performClick()
        Walk.pass(3)
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(3)
        val card = LearnWalk.row(Walk.screen(home, "recycler_view") as RecyclerView, "Seven days of walking")
        Walk.find(card, "value_text")!!.performClick()
        Walk.pass(3)
        val challenges = LearnWalk.shown<ProfileChallengesListFragment>(home)
        val listed = Walk.texts(challenges.binding.recyclerView)
        assertTrue(listed.toString(), "Seven days of walking" in listed && "Eating basics" !in listed)

        continueIn(home, challenges.binding.recyclerView)
        val lesson = LearnWalk.shown<LessonFragment>(home)
        assertTrue("Walk for ten minutes after lunch today." in Walk.texts(lesson.binding.recyclerView))
        val x = lesson.binding.gestureView.width * 0.9f
        val y = lesson.binding.gestureView.height / 2f
        val time = SystemClock.uptimeMillis()
        lesson.binding.gestureView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        lesson.binding.gestureView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        Walk.pass(3)
        assertEquals(1, JSONObject(Walk.get(home, "v2.0/learn/course/c-steps")).getJSONObject("progress").getInt("completed"))
    }

    /** Taps the continue button of the walking challenge's card in [list]. */
    private fun continueIn(home: HomeActivity, list: RecyclerView) {
        val card = LearnWalk.row(list, "Seven days of walking")
        Walk.find(card, home.getString(R.string.learn_course_continue))!!.performClick()
        Walk.pass(4)
        // The swipe tooltip opens over a first lesson; a person closes it.
        Walk.fragments(home).filter { it.javaClass.simpleName == "LessonTooltipFragment" }
            .forEach { (it as androidx.fragment.app.DialogFragment).dismiss() }
        Walk.pass(1)
    }

    private fun post(home: HomeActivity, route: String) {
        val url = URL(home.getString(R.string.api_base_url) + BackendServer.PREFIX.removePrefix("/") + route)
        val token = home.getSharedPreferences("s_preferences_custom_alias", 0).getString("token", "")
        (url.openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            setRequestProperty("Authorization", "Bearer $token")
            inputStream.close()
        }
    }
}
