/*
 * Turns each slide guidance step of a lesson screen into the UI action that shows it. Tooltip
 * steps wait until their target view is laid out, then send a GuidanceRequest anchored to that
 * view into the fragment's guidance manager. They also subscribe for that guidance's result, and
 * the result handler asks the manager for the next guidance. Swipe and word-game onboarding steps
 * navigate to a destination and observe a string result under a key in the current back stack
 * entry's saved state. The fragment's stateHolder keeps the last result observer so it can be
 * removed before a new one is attached.
 */
package app.galdara

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.lesson.SlideGuidance
import app.ui.util2.runWhenLaidOut
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import com.google.android.material.button.MaterialButton
import app.form.FormBuilder
import kotlinx.coroutines.launch
import lesson.viewmodel.LessonViewModel
import workout.guidance.WorkoutGuidance as GuidanceResult
import app.guidance.Guidance as WorkoutGuidance

/**
 * Holds the fragment and view model that every branch of invoke works on.
 */
class ObserveViewModelCollector(
    private val fragment: LessonFragment,
    private val viewModel: LessonViewModel
) {

    /**
     * Dispatches on state.guidance; any guidance without its own branch falls through to a plain
     * request for the next guidance.
     */
    suspend fun invoke(state: SlideGuidance) {
        when (state.guidance) {
            WorkoutGuidance.LessonFootnotes -> {
                val footnotesView = fragment.binding.footnotesView
                // The tooltip is anchored to the footnotes view, so work is deferred until it has
                // a layout. The collector suspends, so it runs in the view lifecycle scope, which
                // cancels it if the view is destroyed.
                footnotesView.runWhenLaidOut {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        FootnotesCollector(fragment, state, footnotesView).invoke()
                    }
                }
            }

            WorkoutGuidance.ListenLesson -> {
                val listenButton = fragment.binding.listenButton
                listenButton.runWhenLaidOut {
                    // Called directly from the layout callback, without launching a coroutine,
                    // unlike the footnotes and next-word branches.
                    ListenButtonCollector(fragment, state.guidance, listenButton).invoke()
                }
            }

            WorkoutGuidance.LessonSwipe -> {
                val nav = fragment.findNavController()

                // With no current entry no observer is registered, but the navigation below still
                // happens.
                val backEntry = nav.currentBackStackEntry
                if (backEntry != null) {
                    val savedState = backEntry.savedStateHandle

                    // The value written under this key in the current entry's saved state handle
                    // reaches the observer attached below.
                    val result = savedState.getLiveData<String?>("LESSON_TOOLTIP_KEY")

                    // Detaches the previously stored observer from this LiveData so repeated swipe
                    // steps do not stack observers on it.
                    fragment.stateHolder?.let { result.removeObserver(it) }

                    val observer = LessonSessionObserver(
                        viewModel,
                        state
                    )

                    // Bound to the view lifecycle, so it stops receiving values once the
                    // fragment's view is destroyed.
                    result.observe(fragment.viewLifecycleOwner, observer)
                    fragment.stateHolder = observer
                }

                // Runs whether or not an observer was registered above.
                nav.navigate(
                    ActionOnlyNavDirections(R.id.lesson_dialog_complete)
                )
            }

            WorkoutGuidance.WordGameOnboard -> {
                val nav = fragment.findNavController()

                val backEntry = nav.currentBackStackEntry
                if (backEntry != null) {
                    val savedState = backEntry.savedStateHandle

                    // Same pattern as the swipe branch, but with its own key and a
                    // LessonStateObserver.
                    val result = savedState.getLiveData<String?>("WORD_GAME_ONBOARD_TOOLTIP_KEY")

                    fragment.stateHolder?.let { result.removeObserver(it) }

                    val observer = LessonStateObserver(
                        viewModel,
                        state
                    )
                    result.observe(fragment.viewLifecycleOwner, observer)
                    fragment.stateHolder = observer
                }
                nav.navigate(
                    ActionOnlyNavDirections(R.id.nav_word_game)
                )
            }

            WorkoutGuidance.WordGameLetterCard -> {
                // The lookup is by tag under the binding root and returns null while that view is
                // not yet in the hierarchy.
                val firstLetterView = fragment.binding.root.findViewWithTag<View?>(
                    "word_game_first_letter"
                )
                if (firstLetterView != null) {
                    firstLetterView.runWhenLaidOut {
                        WordGameFirstLetterCollector(
                            fragment,
                            state.guidance,
                            firstLetterView
                        ).invoke()
                    }
                } else {
                    // The view is not attached yet; the fragment retries on the next layout pass.
                    fragment.binding.root.addOnLayoutChangeListener(fragment)
                }
            }

            // If no view carries this tag, this step does nothing: no retry is scheduled and no
            // further guidance is requested.
            WorkoutGuidance.WordGameNextWord -> {
                fragment.binding.root.findViewWithTag<View?>(
                    "new_word_btn"
                )?.let { newWordView ->
                    newWordView.runWhenLaidOut {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            WordGameSecondStepCollector(
                                fragment,
                                state,
                                newWordView
                            ).invoke()
                        }
                    }
                }
            }

            else -> {
                // Moves straight on to the next guidance for any step this class does not display.
                fragment.guidanceManager.requestGuidance()
            }
        }
    }

    /**
     * Shows the footnotes tooltip, then chains to the next guidance once it reports a result.
     */
    class FootnotesCollector(
        private val fragment: LessonFragment,
        private val slideGuidance: SlideGuidance,
        private val button: View
    ) {
        suspend fun invoke() {
            // requireNotNull throws IllegalArgumentException if the builder's item is still null
            // after setItem.
            fragment.guidanceManager.requestFlow.emit(
                requireNotNull(
                    FormBuilder()
                        .apply {
                            setItem {
                                GuidanceRequest(
                                    guidance = slideGuidance.guidance,
                                    anchorView = button
                                )
                            }
                        }
                        .item
                )
            )
            // Moves on to the next guidance once this one reports a result.
            fragment.guidanceManager.subscribeForResult(
                slideGuidance.guidance,
                FootnotesStepCollector(fragment)::invoke
            )
        }
        /**
         * Ignores the reported result value and only asks the manager for the next guidance.
         */
        class FootnotesStepCollector(
            private val fragment: LessonFragment
        ) {
            suspend fun invoke(item: GuidanceResult) {
                fragment.guidanceManager.requestGuidance()
            }
        }
    }

    /**
     * Same two steps as FootnotesCollector, anchored to the word game's new-word view.
     */
    class WordGameSecondStepCollector(
        private val fragment: LessonFragment,
        private val slideGuidance: SlideGuidance,
        private val view: View
    ) {
        suspend fun invoke() {
            fragment.guidanceManager.requestFlow.emit(
                requireNotNull(
                    FormBuilder()
                        .apply {
                            setItem {
                                GuidanceRequest(
                                    guidance = slideGuidance.guidance,
                                    anchorView = view
                                )
                            }
                        }
                        .item
                )
            )
            // Moves on to the next guidance once this one reports a result.
            fragment.guidanceManager.subscribeForResult(
                slideGuidance.guidance,
                SecondStepCollector(fragment)::invoke
            )
        }
        /**
         * Ignores the result value and requests the next guidance.
         */
        class SecondStepCollector(
            private val fragment: LessonFragment
        ) {
            suspend fun invoke(item: GuidanceResult) {
                fragment.guidanceManager.requestGuidance()
            }
        }
    }
}
