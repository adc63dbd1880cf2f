package com.veltelio.uniwell.me

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileDetailsFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile tab of a person who signed up through the quiz shows the profile that their answers made (its
 * rows load once the profile and its weight chart, whose first point is the sign-up weight, are stored); its settings
 * icon opens the settings, whose "about" row opens the personal details.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun theProfileTabShowsTheProfileAndItsPersonalDetails() {
        val home = Walk.home(Walk.Answers(age = "36", height = "183", weight = "74", target = "66"))
        Walk.tab(home, "profileFragment")
        assertTrue(Walk.fragments(home).any { it is ProfileFragment && it.isResumed })
        val profile = Walk.screen(home, "recycler_view") as RecyclerView
        // The weight card: the current and start weight (the typed 74 kg) and the target (66 kg).
        assertEquals(listOf("74 kg", "74 kg", "66 kg"),
            listOf("current_weight_text", "start_weight_text", "target_weight_text").map { (Walk.screen(home, it) as TextView).text.toString() })
        assertTrue(profile.adapter!!.itemCount >= 5)

        MeWalk.tapIconAfter(home, "My profile")
        assertTrue(Walk.fragments(home).any { it is SettingsFragment && it.isResumed })
        MeWalk.tapRow(home, "About")
        assertTrue(Walk.fragments(home).any { it is ProfileDetailsFragment && it.isResumed })
        assertTrue(MeWalk.texts(home).toString(), MeWalk.texts(home).containsAll(listOf("36", "74 kg", "66 kg", "183 cm")))
        // In Imperial, a height of whole feet (183 cm) reads as the other heights do, with its feet mark.
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
        MeWalk.tapRow(home, "Account")
        MeWalk.tapRow(home, "Units")
        Walk.screen(home, "Imperial (lb, ft)").performClick()
        Walk.pass(3)
        repeat(2) { home.onBackPressedDispatcher.onBackPressed(); Walk.pass(2) }
        MeWalk.tapRow(home, "About")
        assertTrue(MeWalk.texts(home).toString(), "6'0" in MeWalk.texts(home))
    }
}
