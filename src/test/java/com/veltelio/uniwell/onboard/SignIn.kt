package com.veltelio.uniwell.onboard

import android.app.Activity
import android.content.Context
import android.util.Base64
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.login.LoginActivity
import org.json.JSONObject

/** The sign-in steps that the sign-in and onboarding tests share (stubs/backend/data/accounts.json: anna@example.com, code 2468). */
object SignIn {

    /**
     * The login screen of the sign-in graph. Its entry in the program, the welcome screen (WelcomeLoginFragment), is
     * still left out of the build, so the walk opens the graph's login destination as that screen's "Log in" does.
     */
    fun openLogin(login: LoginActivity) {
        Walk.fragments(login).filterIsInstance<NavHostFragment>().first().navController.navigate(R.id.loginFragment)
        Walk.pass(2)
    }

    /** The launcher's sign-in gate (with the remote [config]'s values), then its login screen. */
    fun login(vararg config: Pair<String, String>): LoginActivity = Walk.launch(Walk.start(*config)).also(::openLogin)

    /** Types the e-mail, asks for its code, types the code; the verified code leads on to the next activity. */
    fun emailAndCode(login: Activity, email: String, code: () -> String) {
        (Walk.screen(login, "email_input_view") as TextView).text = email
        Walk.pass(1)
        Walk.screen(login, "sign_in_button_view").performClick()
        Walk.pass(3)
        (Walk.screen(login, "pin_input_view") as TextView).text = code()
        Walk.pass(3)
    }

    /** The launcher's sign-in gate (with the remote [config]'s values), then the login with e-mail and code, to the home shell. */
    fun home(vararg config: Pair<String, String>): HomeActivity {
        val login = login(*config)
        emailAndCode(login, "anna@example.com") { "2468" }
        return Walk.open(HomeActivity::class.java, Walk.started(login, HomeActivity::class.java)).also { Walk.pass(3) }
    }

    /** The payload of the stored access token (the session that the requests send). */
    fun session(context: Context): JSONObject {
        val token = context.getSharedPreferences("s_preferences_custom_alias", Context.MODE_PRIVATE).getString("token", "")!!
        return JSONObject(String(Base64.decode(token.split(".")[1], Base64.DEFAULT)))
    }
}
