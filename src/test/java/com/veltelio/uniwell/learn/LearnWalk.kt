package com.veltelio.uniwell.learn

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.domain.repository.UserRepository
import backend.BackendServer
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import app.model5.UnitResult
import app.wiring.nutrition.ProductAccessRepositoryImpl
import kotlinx.coroutines.runBlocking

/**
 * The learn part's steps. Learn is open to members with the meal plan's access, so its walks start with a paid member
 * (anna@example.com of the backend stand-in's accounts) who has signed in with her e-mail code, as the PIN screen does
 * (its call of the user repository) and whose product accesses were fetched, as after sign-in; the login gate then
 * sends such a member home.
 */
object LearnWalk {

    const val MEMBER = "anna@example.com"

    /** The paid member signs in and is sent to the home shell. */
    fun memberHome(): HomeActivity {
        val app = Walk.start()
        val backend = BackendServer.start(app.getString(R.string.api_base_url))
        val component = (app as App).appComponent
        fun graph(name: String) = component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component)
        val users = graph("getUserRepository") as UserRepository
        val accesses = graph("getProductAccessRepository") as ProductAccessRepositoryImpl
        // As after the PIN screen: the session and profile are kept, then the member's product accesses are fetched.
        runBlocking {
            check(users.verifyPin(MEMBER, backend.pinOf(MEMBER), false) == UnitResult.Success) { "sign-in failed" }
            check(accesses.fetchProductAccesses() == UnitResult.Success) { "no product accesses" }
        }
        // The login gate's home start for a member with the meal plan's access. (The splash's own routing of a signed-in
        // member waits on the fasting endpoints, v1.0/fasting/..., which the backend stand-in does not serve yet.)
        return Walk.open(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).also { Walk.pass(2) }
    }

    /** The bottom tab learn_tab opens the learn screen. */
    fun learnTab(home: HomeActivity): LearnFragment {
        Walk.screen(home, "learn_tab").performClick()
        Walk.pass(3)
        return Walk.fragments(home).filterIsInstance<LearnFragment>().single()
    }

    inline fun <reified T : Fragment> shown(activity: androidx.fragment.app.FragmentActivity): T =
        Walk.fragments(activity).filterIsInstance<T>().last { it.isResumed }

    fun tap(activity: Activity, key: String) {
        Walk.screen(activity, key).performClick()
        Walk.pass(2)
    }
}
