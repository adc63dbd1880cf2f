package com.veltelio.uniwell.onboard

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import backend.BackendServer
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
 * From the login screen's support line, "Contact us" opens the contact form; a subject and a message are
 * sent as a support ticket, which the support desk keeps, and the form closes back to the login.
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
        // The ticket is posted off the main thread: the support desk holds it once the post is through.
        val tickets = BackendServer.start(login.getString(R.string.api_base_url)).supportTickets()
        repeat(50) { if (tickets.none { "How do I change my meal times?" in it["description"].toString() }) Thread.sleep(100) }
        assertTrue(tickets.any { "How do I change my meal times?" in it["description"].toString() })
    }
}
