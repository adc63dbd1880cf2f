package com.veltelio.uniwell.onboard

import android.content.Context
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @Test
    fun probe() {
        val app = Walk.start()
        val login = Walk.launch(app)
        Walk.pass(5)
        val prefs = app.getSharedPreferences("s_preferences_custom_alias", Context.MODE_PRIVATE)
        println("PROBE token=" + prefs.all)
        val host = Walk.fragments(login).filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.loginFragment)
        Walk.pass(2)
        println("PROBE screen1 " + Walk.fragments(login) + Walk.texts(login.window.decorView))
        (Walk.screen(login, "email_input_view") as TextView).text = "anna@example.com"
        Walk.pass(1)
        Walk.screen(login, "sign_in_button_view").performClick()
        Walk.pass(4)
        println("PROBE screen2 " + Walk.fragments(login) + Walk.texts(login.window.decorView))
        (Walk.screen(login, "pin_input_view") as TextView).text = "2468"
        Walk.pass(5)
        println("PROBE screen3 " + Walk.fragments(login) + Walk.texts(login.window.decorView))
        println("PROBE token=" + prefs.all)
        val home = Walk.open(HomeActivity::class.java, Walk.started(login, HomeActivity::class.java))
        Walk.pass(8)
        println("PROBE home " + Walk.fragments(home) + Walk.texts(home.window.decorView))
    }
}
