package com.veltelio.uniwell.pay

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.paywall.fragments.LockedContentFragment
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A person who closed the sign-up paywall unpaid opens the learn tab; without meal plan access the tab
 * shows the locked-content upsell (the bottom bar stays), whose button opens the paywall; back leaves the upsell.
 * The upsell's dark title and message read on its page colour.
 */
@RunWith(RobolectricTestRunner::class)
class LockedContentTest {

    @Test
    fun anUnpaidLearnTabShowsTheUpsellThatLeadsToThePaywall() {
        val home = Walk.tab(Walk.home(), "learn_tab")

        val locked = checkNotNull(fragments(home).filterIsInstance<LockedContentFragment>().singleOrNull()) { fragments(home).toString() }
        val title = Walk.find(locked.requireView(), "title_view") as TextView
        assertEquals(home.getString(R.string.consultations_locked_page_title_learn), title.text.toString())
        // The page's dark grey title and message read on its background: the theme's text (54% black) has 4.6:1 on
        // white, so a light tint keeps at least 4:1 (the dark green and magenta pages had under 3:1).
        val background = (locked.requireView().background as ColorDrawable).color
        val message = Walk.find(locked.requireView(), "subtitle_text") as TextView
        listOf(title, message).forEach { assertTrue(ColorUtils.calculateContrast(it.currentTextColor, background) >= 4.0) }
        // The bottom bar stays on the locked page, so the person can leave it for another tab.
        assertTrue(fragments(home).filterIsInstance<HomeFragment>().single().binding.bottomNav.isShown)

        Walk.screen(home, "action_button").performClick()
        Walk.pass(3)
        assertTrue(fragments(home).any { it is PaywallFragment })
        // Back (past the paywall) leaves the locked page, which does not open again.
        repeat(2) { home.onBackPressedDispatcher.onBackPressed(); Walk.pass(2) }
        assertTrue(fragments(home).none { it is LockedContentFragment })
    }
}
