package com.veltelio.uniwell.onboard

import android.widget.TextView
import backend.BackendServer
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.login.fragments.LoginFragment
import com.veltelio.uniwell.presentation.login.fragments.SignUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 5: from the login screen, "Sign up" opens the sign-up form; the answers and a new e-mail address create the
 * account and the form closes back to the login, where the new address and the code mailed to it sign the person in.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Test
    fun theSignUpFormCreatesAnAccountThatSignsIn() {
        val app = Walk.start()
        val login = Walk.launch(app)
        SignIn.openLogin(login)
        Walk.screen(login, "sign_up_button").performClick()
        Walk.pass(2)
        assertTrue(Walk.fragments(login).any { it is SignUpFragment })

        Walk.screen(login, "gender_female").performClick()
        listOf("current_weight" to "80", "current_height" to "170", "age" to "30", "target_weight" to "70", "email" to "maria@example.com")
            .forEach { (id, text) -> (Walk.screen(login, id) as TextView).text = text }
        Walk.pass(1)
        Walk.screen(login, "sign_up_button").performClick()
        Walk.pass(3)
        assertTrue(Walk.fragments(login).any { it is LoginFragment })

        // The code, as the mail that the server sends would carry it.
        SignIn.emailAndCode(login, "maria@example.com") {
            checkNotNull(BackendServer.start(app.getString(R.string.api_base_url)).pinOf("maria@example.com"))
        }
        val home = Walk.open(HomeActivity::class.java, Walk.started(login, HomeActivity::class.java)).also { Walk.pass(3) }
        assertEquals("ROLE_USER", SignIn.session(home).getString("role"))
        assertTrue(Walk.fragments(home).any { it is DiaryFragment })
    }
}
