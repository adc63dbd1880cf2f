package com.veltelio.uniwell.me

import androidx.recyclerview.widget.RecyclerView
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileDetailsFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SettingsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 56: the signed-in person's profile tab shows their profile (its rows load once the profile and its weight
 * chart are stored); its settings icon opens the settings, whose "about" row opens the personal details.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun theProfileTabShowsTheProfileAndItsPersonalDetails() {
        val home = SignIn.home()
        Walk.tab(home, "profileFragment")
        assertTrue(Walk.fragments(home).any { it is ProfileFragment && it.isResumed })
        val profile = Walk.screen(home, "recycler_view") as RecyclerView
        // The weight card: the current, start and target weights of the stored profile (accounts.json).
        assertTrue(MeWalk.texts(home).containsAll(listOf("72.5 Kilo unit", "78 Kilo unit", "65 Kilo unit")))
        assertTrue(profile.adapter!!.itemCount >= 5)

        MeWalk.tapIconAfter(home, "Profile headline")
        assertTrue(Walk.fragments(home).any { it is SettingsFragment && it.isResumed })
        MeWalk.tapRow(home, "Settings item about")
        assertTrue(Walk.fragments(home).any { it is ProfileDetailsFragment && it.isResumed })
        assertTrue(MeWalk.texts(home).containsAll(listOf("34", "78 Kilo unit", "65 Kilo unit", "anna@example.com")))
    }
}
