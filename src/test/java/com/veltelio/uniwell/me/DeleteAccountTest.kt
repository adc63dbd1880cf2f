package com.veltelio.uniwell.me

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.DialogFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.DeleteAccountFragment
import com.veltelio.uniwell.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/**
 * The account screen's delete account row opens the deletion screen with its reasons; the confirmed deletion
 * deletes the account on the server and clears the session, and the program restarts from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    /** The server's e-mail check: 200 for an address that has an account, another success code for a free one. */
    private fun emailCheck(context: Context, email: String): Int {
        val url = URL(context.getString(R.string.api_base_url) + "api/mobile/service_provider/v1.0/email-check")
        return (url.openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("{\"email\":\"$email\"}".toByteArray()) }
            responseCode.also { disconnect() }
        }
    }

    @Test
    fun theAccountIsDeletedOnceConfirmed() {
        val home = SignIn.home()
        assertEquals(200, emailCheck(home, "anna@example.com"))
        MeWalk.settings(home)
        for (row in listOf("Account", "Delete account")) MeWalk.tapRow(home, row)
        assertTrue(Walk.fragments(home).any { it is DeleteAccountFragment && it.isResumed })
        assertTrue(MeWalk.texts(home).containsAll(home.resources.getStringArray(R.array.delete_account_reasons).toList()))

        Walk.screen(home, "actionButton").performClick()
        Walk.pass(2)
        val confirm = Walk.fragments(home).filterIsInstance<DialogFragment>().first().dialog as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Walk.pass(5)
        assertEquals(202, emailCheck(home, "anna@example.com"))
        assertEquals("", home.getSharedPreferences("s_preferences_custom_alias", Context.MODE_PRIVATE).getString("token", null))
        Walk.started(home, SplashActivity::class.java)
        assertTrue(home.isFinishing)
    }
}
