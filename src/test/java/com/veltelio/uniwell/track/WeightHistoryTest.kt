package com.veltelio.uniwell.track

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import android.app.AlertDialog
import android.content.DialogInterface
import androidx.navigation.fragment.NavHostFragment
import app.dialogs.InfoDialogFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProgressHistoryFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.WeightHistoryFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in person logs a weight from the diary's weight card; the profile's weight chart opens the
 * weight history, which lists that weight. The progress history lists it too, and deletes it once the person
 * confirms.
 */
@RunWith(RobolectricTestRunner::class)
class WeightHistoryTest {

    @Test
    fun aLoggedWeightAppearsInTheWeightHistory() {
        val home = SignIn.home()
        val log = TrackWalk.logWeight(home, "70.4")
        // Saved, the weight log closes.
        assertTrue(!log.isAdded)

        Walk.tab(home, "profileFragment")
        Walk.screen(home, "weigh_record_button").performClick()
        Walk.pass(3)
        val history = Walk.fragments(home).filterIsInstance<WeightHistoryFragment>().single()
        val texts = Walk.texts(history.requireView())
        assertTrue(texts.toString(), texts.any { it.startsWith("70.4") })

        (history.parentFragment as NavHostFragment).navController.navigate(R.id.progressHistoryFragment)
        Walk.pass(3)
        val progress = Walk.fragments(home).filterIsInstance<ProgressHistoryFragment>().single()
        assertTrue(Walk.texts(progress.requireView()).any { it.startsWith("70.4") })
        Walk.find(progress.requireView(), "delete_button")!!.performClick()
        Walk.pass(1)
        val confirm = Walk.fragments(home).filterIsInstance<InfoDialogFragment>().single()
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Walk.pass(3)
        val left = Walk.texts(progress.requireView())
        assertTrue(left.toString(), left.none { it.startsWith("70.4") })
    }
}
