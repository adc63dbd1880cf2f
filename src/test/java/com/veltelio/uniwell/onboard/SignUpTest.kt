package com.veltelio.uniwell.onboard

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import backend.BackendServer
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.login.fragments.LoginFragment
import com.veltelio.uniwell.presentation.login.fragments.SignUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * From the login screen, "Sign up" opens the sign-up form; the answers and a new e-mail address create the
 * account and the form closes back to the login, where the new address and the code mailed to it sign the person in.
 * A malformed address is refused by the server's validation, on the login and on the form.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Test
    fun theSignUpFormCreatesAnAccountThatSignsIn() {
        val app = Walk.start()
        val login = Walk.launch(app)
        SignIn.openLogin(login)
        // The server's validation refuses a malformed address: the login shows its invalid-address error, no account is made.
        (Walk.screen(login, "email_input_view") as TextView).text = "lena.k(at)example"
        Walk.pass(1)
        Walk.screen(login, "sign_in_button_view").performClick()
        Walk.pass(2)
        val field = Walk.screen(login, "login_input_layout") as TextInputLayout
        assertEquals(login.getString(R.string.general_reset_password_email_error_invalid_email), field.error.toString())
        assertNull(BackendServer.start(app.getString(R.string.api_base_url)).pinOf("lena.k(at)example"))
        Walk.screen(login, "sign_up_button").performClick()
        Walk.pass(2)
        assertTrue(Walk.fragments(login).any { it is SignUpFragment })

        Walk.screen(login, "gender_female").performClick()
        listOf("current_weight" to "80", "current_height" to "170", "age" to "30", "target_weight" to "70", "email" to "lena.k(at)example")
            .forEach { (id, text) -> (Walk.screen(login, id) as TextView).text = text }
        Walk.pass(1)
        Walk.screen(login, "sign_up_button").performClick()
        Walk.pass(2)
        // The form stays, with the server's message; the person corrects the address.
        assertEquals("The e-mail address is not valid.", ShadowToast.getTextOfLatestToast())
        (Walk.screen(login, "email") as TextView).text = "maria@example.com"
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
