package com.veltelio.uniwell.me

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.HelpFragment
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ManagePersonalDataFragment
import com.veltelio.uniwell.presentation.login.fragments.LoginFragment
import com.veltelio.uniwell.presentation.rateus.fragment.RateUsFragment
import com.veltelio.uniwell.presentation.web.fragment.WebViewFragment
import com.veltelio.uniwell.track.Compose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The login's privacy policy link opens the document in the web view; signed in, the settings' help row opens
 * the help list, whose privacy policy row opens the same document and whose personal data row asks the server for an
 * export (once a period: a second request is told when it may come again); the settings' rate-us row takes feedback.
 */
@RunWith(RobolectricTestRunner::class)
class HelpTest {

    private val privacyPolicy = "https://example.com/en/privacy-policy?viewType=mobile"

    @Test
    fun helpDocumentsPersonalDataAndFeedback() {
        // The remote configuration offers the personal data export.
        val login = SignIn.login("ANDROID_DOWNLOAD_PERSONAL_DATA_ENABLED" to "true")
        val legal = Walk.screen(login, "legal_info_view") as TextView
        val text = legal.text as Spanned
        val start = text.toString().indexOf("Privacy Policy")
        text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(legal)
        Walk.pass(2)
        val document = Walk.fragments(login).filterIsInstance<WebViewFragment>().single()
        assertEquals(privacyPolicy, shadowOf(document.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // The document's up arrow leads back to the login.
        document.requireView().findViewById<Toolbar>(R.id.toolbar)!!.children.first { it is ImageButton }.performClick()
        Walk.pass(2)
        assertTrue(Walk.fragments(login).any { it is LoginFragment && it.isResumed })

        SignIn.emailAndCode(login, "anna@example.com") { "2468" }
        val home = Walk.open(HomeActivity::class.java, Walk.started(login, HomeActivity::class.java)).also { Walk.pass(3) }
        MeWalk.settings(home)
        MeWalk.tapRow(home, "Help")
        assertTrue(Walk.fragments(home).any { it is HelpFragment && it.isResumed })
        MeWalk.tapRow(home, "Privacy Policy")
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to privacyPolicy, opened.action to opened.dataString)

        MeWalk.tapRow(home, "Manage personal data")
        assertTrue(Walk.fragments(home).any { it is ManagePersonalDataFragment && it.isResumed })
        // The answer shows in a snackbar for a few seconds (MeWalk.tap lets two pass).
        MeWalk.tap(home, "Download my data")
        assertTrue(MeWalk.texts(home).contains("Request sent! Check your email soon."))
        MeWalk.tap(home, "Download my data")
        assertTrue(MeWalk.texts(home).contains("You have already asked for your data. You can ask again in 30 days."))

        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
        MeWalk.tapRow(home, "Rate us")
        val rateUs = Walk.fragments(home).filterIsInstance<RateUsFragment>().single()
        val field = Compose.nodes(rateUs.requireView()).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        checkNotNull(field.config[SemanticsActions.SetText].action).invoke(AnnotatedString("The plans fit my week."))
        Walk.pass(1)
        MeWalk.tap(home, "Send feedback")
        Walk.pass(2)
        assertTrue(MeWalk.texts(home).contains("Done"))
        assertTrue(MeWalk.texts(home).none { it == "Send feedback" })
    }
}
