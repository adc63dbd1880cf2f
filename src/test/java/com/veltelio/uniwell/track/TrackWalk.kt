package com.veltelio.uniwell.track

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsNode
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment
import org.junit.Assert.assertTrue

/** The TRACK job tests' shared steps. */
object TrackWalk {

    /** Taps the diary's weight card, which opens the weight log. */
    fun openWeightLog(home: HomeActivity): LogWeightFragment {
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        val nodes = Compose.nodes(diary.requireView())
        val card = nodes.indexOfFirst { home.getString(R.string.card_water_subtitle) in Compose.labels(it) }
        assertTrue(nodes.map(Compose::labels).toString(), card >= 0)
        Compose.tap(nodes.drop(card).first(Semantics::clickable))
        Walk.pass(1)
        return Walk.fragments(home).filterIsInstance<LogWeightFragment>().single()
    }

    /** Opens the weight log from the diary's weight card, types [weight] and saves it; returns the log. */
    fun logWeight(home: HomeActivity, weight: String): LogWeightFragment {
        val log = openWeightLog(home)
        (Walk.find(log.requireView(), "weight_input") as EditText).setText(weight)
        Walk.pass(1)
        Walk.find(log.requireView(), "text_second")!!.performClick()
        Walk.pass(3)
        return log
    }
}

/** The track tests' Compose reading and tapping, through the shared Semantics. */
object Compose {
    fun nodes(view: View): List<SemanticsNode> = Semantics.nodes(view)

    fun labels(node: SemanticsNode): List<String> = Semantics.labels(node)

    fun tap(node: SemanticsNode) = Semantics.tap(node).also { Walk.pass(1) }
}
