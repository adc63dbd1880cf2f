package com.veltelio.uniwell.onboard

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.contactus.fragments.ContactUsFragment
import com.veltelio.uniwell.presentation.login.fragments.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Job 6: from the login screen's support line, "Contact us" opens the contact form; a subject and a message are
 * sent as a support ticket, and the form closes back to the login.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {

    @Test
    fun theLoginsContactLinkSendsATicket() {
        val login = SignIn.login()

        val support = Walk.screen(login, "support_text_view") as TextView
        val text = support.text as Spanned
        val start = text.toString().indexOf("Contact us")
        text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(support)
        Walk.pass(2)
        assertTrue(Walk.fragments(login).any { it is ContactUsFragment })

        (Walk.screen(login, "subject_edit_text") as TextView).text = "Meal plan"
        (Walk.screen(login, "body_edit_text") as TextView).text = "How do I change my meal times?"
        Walk.pass(1)
        Walk.screen(login, "send_button").performClick()
        Walk.pass(4)
        assertEquals(login.getString(R.string.msg_message_sent), ShadowToast.getTextOfLatestToast())
        assertTrue(Walk.fragments(login).any { it is LoginFragment })
    }
}
