package com.veltelio.uniwell.workout

import android.view.View
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.home.screens.workout.fragments.NorreLorFragment
import androidx.lifecycle.ViewModelProvider
import exploreworkouts.ExploreWorkoutsViewModel
import workoutmodels.ExploreWorkoutsState

/** The workout tests' shared steps: from the diary's workouts card to the workouts list, read through the shared Semantics. */
object WorkoutWalk {

    /** The diary's card without a planned workout offers the workouts to explore. */
    fun explore(home: HomeActivity): NorreLorFragment {
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        tap(diary.requireView(), "Explore workouts")
        Walk.pass(3)
        return Walk.fragments(home).filterIsInstance<NorreLorFragment>().single()
    }

    /** The explore screen's view model, as WorkoutsScreen gets it (the fragment's store, the activity's factory). */
    internal fun model(explore: NorreLorFragment): ExploreWorkoutsViewModel =
        ViewModelProvider(explore.viewModelStore, explore.requireActivity().defaultViewModelProviderFactory)[ExploreWorkoutsViewModel::class.java]

    internal fun workouts(explore: NorreLorFragment) = (model(explore).workoutsState.value as? ExploreWorkoutsState.Content)?.workouts.orEmpty()

    fun labels(view: View): List<String> = Semantics.texts(view)

    /** Taps the nearest clickable node that holds [text]. */
    fun tap(view: View, text: String) = Semantics.tap(Semantics.button(view, text)).also { Walk.pass(1) }
}
