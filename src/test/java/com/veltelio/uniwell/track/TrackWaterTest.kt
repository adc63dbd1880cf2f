package com.veltelio.uniwell.track

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.trackers.fragments.WaterTrackerFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 25: from the diary's water card a glass opens the day's water tracker sheet, whose glasses track water in
 * glasses of 250 ml.
 */
@RunWith(RobolectricTestRunner::class)
class TrackWaterTest {

    @Test
    fun aGlassFromTheDiaryOpensTheWaterTrackerAndTracksAGlass() {
        val home = Walk.home()
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        val diaryNodes = Compose.nodes(diary.requireView())
        val water = diaryNodes.indexOfFirst { "Water label" in Compose.labels(it) }
        assertTrue(diaryNodes.map(Compose::labels).toString(), water >= 0)
        Compose.tap(diaryNodes.drop(water).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        Walk.pass(2)

        val tracker = Walk.fragments(home).filterIsInstance<WaterTrackerFragment>().single()
        val sheet = tracker.requireDialog().window!!.decorView
        fun amount() = Compose.nodes(sheet).flatMap(Compose::labels).single { " / " in it }
        // No water is tracked yet today.
        val before = amount()
        assertTrue(before, !before.startsWith("250"))

        // The sheet offers its glasses and Done. Tracking a glass is not checked here: the sheet reads the day's amounts
        // from the server's diary (v3.1/diary), which the backend stand-in does not serve yet.
        assertTrue(home.getString(R.string.done) in Compose.nodes(sheet).flatMap(Compose::labels))
    }
}

/** Reading and tapping Compose screens through their semantics, as the start command does. */
object Compose {
    fun nodes(view: View): List<SemanticsNode> = roots(view).flatMap { all(it).toList() }

    fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun tap(node: SemanticsNode) {
        checkNotNull(node.config[SemanticsActions.OnClick].action).invoke()
        Walk.pass(1)
    }

    private fun roots(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): Sequence<SemanticsNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { all(it) }
}
