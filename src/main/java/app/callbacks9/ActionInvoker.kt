/*
 * Dispatches each invoke() call to one of eight branches chosen by the fixed kind, treating
 * capture as the object that branch needs. Some branches build a DAO around a database. Others
 * fire an event, a navigation or playback and return Unit. The rest return a value read from the
 * captured object, so callers must know which kind they created to use the result.
 */
package app.callbacks9

import androidx.navigation.ActionOnlyNavDirections
import app.fasting.edit.SolriNexEditAction
import app.fasting5.FastingOnboardDao_Impl
import app.storage.UserPropertiesDaoImpl
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.core.server.analytics.data.db.ServerAnalyticsDatabase_Impl
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.lanvaNorAi.analyzing.fragment.LanvaNorAiAnalyzingFragment
import com.veltelio.uniwell.presentation.workout.fragment.DailyWorkoutFragment
import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import quiz.choice.WheelPickerState

// Runs one of several captured actions, selected by kind.
class ActionInvoker(@JvmField val capture: Any, @JvmField val kind: Int) : Function0<Any> {
    /**
     * capture must match the kind's type; any kind other than 0 to 6 expects a
     * LanvaNorAiAnalyzingFragment.
     */
    override operator fun invoke(): Any {
        // kind is set at construction, so an instance always takes the same branch; if capture is
        // not the type that branch casts to, the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val database = capture as ServerAnalyticsDatabase_Impl
                // A new DAO is built on every call; nothing here caches it, and kind 3 behaves the
                // same way.
                return UserPropertiesDaoImpl(database)
            }
            1 -> {
                val onEvent = capture as (SolriNexEditAction) -> Unit
                onEvent(SolriNexEditAction.Back)
                return Unit
            }
            2 -> {
                val pickerState = capture as WheelPickerState
                // The result is whatever visibleItems() yields for the list's current layout, so
                // it changes as the picker scrolls.
                return pickerState.listState.layoutInfo.visibleItems()
            }
            3 -> {
                val database = capture as AppDatabase_Impl
                return FastingOnboardDao_Impl(database)
            }
            4 -> {
                val fragment = capture as RecipeFragment
                fragment.navigate(ActionOnlyNavDirections(2131362035), null)
                return Unit
            }
            5 -> {
                val onDeleteClicked = capture as () -> Unit
                onDeleteClicked.invoke()
                return Unit
            }
            6 -> {
                val fragment = capture as DailyWorkoutFragment
                val workoutView = fragment.binding.content.workoutView
                val videoPlayer = workoutView.videoPlayer
                // Playback resumes only when a video player exists, and the timer restarts only in
                // the Active state, so other states leave it stopped.
                if (videoPlayer != null) {
                    videoPlayer.player.setPlayWhenReady(true)
                }
                if (workoutView.state == WorkoutView.State.Active) {
                    workoutView.startTimer()
                }
                return Unit
            }
            else -> {
                val fragment = capture as LanvaNorAiAnalyzingFragment
                return fragment.defaultViewModelProviderFactory
            }
        }
    }
}
