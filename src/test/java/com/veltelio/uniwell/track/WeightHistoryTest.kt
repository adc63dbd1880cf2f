package com.veltelio.uniwell.track

import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.WeightHistoryFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 26: a signed-in person logs a weight from the diary's weight card; the profile's weight chart opens the
 * weight history, which lists that weight.
 */
@RunWith(RobolectricTestRunner::class)
class WeightHistoryTest {

    @Test
    fun aLoggedWeightAppearsInTheWeightHistory() {
        val home = SignIn.home()
        val log = TrackWalk.logWeight(home, "70.4")
        // Saved, the weight log closes.
        assertTrue(!log.isAdded)

        Walk.screen(home, "profileFragment").performClick()
        Walk.pass(5)
        Walk.screen(home, "weigh_record_button").performClick()
        Walk.pass(3)
        val history = Walk.fragments(home).filterIsInstance<WeightHistoryFragment>().single()
        val texts = Walk.texts(history.requireView())
        assertTrue(texts.toString(), texts.any { it.startsWith("70.4") })
    }
}

/** The TRACK job tests' shared steps. */
object TrackWalk {

    /** Taps the diary's weight card, types [weight] into the weight log and saves it; returns the log. */
    fun logWeight(home: HomeActivity, weight: String): LogWeightFragment {
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        val nodes = Compose.nodes(diary.requireView())
        val card = nodes.indexOfFirst { home.getString(R.string.card_water_subtitle) in Compose.labels(it) }
        assertTrue(nodes.map(Compose::labels).toString(), card >= 0)
        Compose.tap(nodes.drop(card).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        Walk.pass(1)
        val log = Walk.fragments(home).filterIsInstance<LogWeightFragment>().single()
        (Walk.find(log.requireView(), "weight_input") as EditText).setText(weight)
        Walk.pass(1)
        Walk.find(log.requireView(), "text_second")!!.performClick()
        Walk.pass(3)
        return log
    }
}
