package com.veltelio.uniwell.learn

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import java.net.HttpURLConnection
import java.net.URL

/**
 * The learn tests' steps. Learn is open to members with the meal plan's access, so its walks start with the paid
 * member of the backend stand-in's accounts (anna@example.com), who logs in with her e-mail and code (the onboarding
 * tests' sign-in walk) and lands on the home shell.
 */
object LearnWalk {

    fun memberHome(): HomeActivity = SignIn.home()

    /** The bottom tab learn_tab opens the learn screen. */
    fun learnTab(home: HomeActivity): LearnFragment {
        Walk.screen(home, "learn_tab").performClick()
        Walk.pass(3)
        return Walk.fragments(home).filterIsInstance<LearnFragment>().single()
    }

    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T =
        Walk.fragments(activity).filterIsInstance<T>().last { it.isResumed }

    /** The clickable row of a list that shows [text], the list scrolled down to it. */
    fun row(list: RecyclerView, text: String): View {
        repeat(12) {
            val shown = Walk.find(list, text)
            if (shown != null) return generateSequence(shown) { it.parent as? View }.first { it.isClickable || it.parent === list }
            list.scrollBy(0, list.height / 2)
            Walk.pass(1)
        }
        error("no '$text' in ${Walk.texts(list)}")
    }

    /** The backend's answer to a signed-in call with the session the app saved. */
    fun call(context: Context, method: String, route: String): String {
        val url = URL(context.getString(R.string.api_base_url) + BackendServer.PREFIX.removePrefix("/") + route)
        val token = context.getSharedPreferences("s_preferences_custom_alias", Context.MODE_PRIVATE).getString("token", "")
        return (url.openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer $token")
            inputStream.bufferedReader().readText()
        }
    }

    fun tap(activity: Activity, key: String) {
        Walk.screen(activity, key).performClick()
        Walk.pass(2)
    }
}
