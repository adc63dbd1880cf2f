package com.veltelio.uniwell.onboard

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A person with an account logs in with the e-mail and the code mailed to it; the verified code signs them
 * in (the session that the requests send is the account's) and leads to the home shell over the diary.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun emailAndCodeSignInAndLeadHome() {
        val home = SignIn.home()

        val session = SignIn.session(home)
        assertEquals("0b7c3c1e-5f7a-4d52-9a57-3f1de0c2a001", session.getString("id"))
        assertEquals("ROLE_USER", session.getString("role"))
        assertTrue(Walk.fragments(home).filterIsInstance<HomeFragment>().single().binding.bottomNav.isShown)
        assertTrue(Walk.fragments(home).any { it is DiaryFragment })
    }
}
