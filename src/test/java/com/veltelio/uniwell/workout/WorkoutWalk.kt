package com.veltelio.uniwell.workout

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.home.screens.workout.fragments.NorreLorFragment
import androidx.lifecycle.ViewModelProvider
import norrelor.NorreLorViewModel
import workoutmodels.NorreLorState

/** The workout jobs' shared steps: from the diary's workouts card to the workouts list, read through Compose semantics. */
object WorkoutWalk {

    /** The diary's card without a planned workout offers the workouts to explore. */
    fun explore(home: HomeActivity): NorreLorFragment {
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        tap(diary.requireView(), "Explore workouts title")
        Walk.pass(3)
        return Walk.fragments(home).filterIsInstance<NorreLorFragment>().single()
    }

    /** The explore screen's view model, as WorkoutsScreen gets it (the fragment's store, the activity's factory). */
    internal fun model(explore: NorreLorFragment): NorreLorViewModel =
        ViewModelProvider(explore.viewModelStore, explore.requireActivity().defaultViewModelProviderFactory)[NorreLorViewModel::class.java]

    internal fun workouts(explore: NorreLorFragment) = (model(explore).workoutsState.value as? NorreLorState.Content)?.workouts.orEmpty()

    fun labels(view: View): List<String> = nodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Taps the nearest clickable node that holds [text]. */
    fun tap(view: View, text: String) {
        val node = nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        checkNotNull(node) { "no '$text' in ${labels(view)}" }
        val clickable = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        checkNotNull(clickable.config[SemanticsActions.OnClick].action).invoke()
        Walk.pass(1)
    }

    private fun nodes(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        // Content that arrives after the first pass is laid out only when asked (the host draws no frames), as Compose's
        // own test rule does before it reads the tree.
        view is ViewRootForTest -> all(view.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode).toList()
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { all(it) }
}
