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
 * glasses of 250 ml. The track call goes to the server; a person who came through the quiz has no session there
 * yet (401), so the sheet then puts the amount back and says that it failed.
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

        Compose.tap(Compose.nodes(sheet).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        Walk.pass(3)
        val texts = Compose.nodes(sheet).flatMap(Compose::labels)
        val refused = home.getString(R.string.error_message_general) in texts
        // Either the glass is tracked (250 ml), or the server refused it and the amount went back.
        assertTrue(texts.toString(), amount().startsWith("250") || (refused && amount() == before))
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
