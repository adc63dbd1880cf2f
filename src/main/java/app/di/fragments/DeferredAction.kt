/*
 * Wraps ten branches behind one zero-argument function, picking the branch by type and casting
 * target to what that branch needs. A mismatched type and target pair fails with
 * ClassCastException only when invoked, not at construction. Nothing is cached, so each invoke
 * reruns its branch; some return a value and others only cause a side effect.
 */
package app.di.fragments

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import achievements.AchievementsViewModel
import app.analytics.events2.FastingScheduleLastMealTap
import app.mealplan.viewmodel.ShoppingListViewModel
import app.model2.PlayingItem
import com.veltelio.uniwell.presentation.achievements.fragments.AchievementsFragment
import com.veltelio.uniwell.presentation.common.dialog.TrackAnimationDialog
import com.veltelio.uniwell.presentation.fasting.history.fragment.SolriNexFragment
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.invokeSecondEventHandler
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ManagePersonalDataViewModel
import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt
import kotlinx.coroutines.launch

/** Deferred action on [target], chosen by [type]. */
class DeferredAction(val target: Any, val type: Int) : () -> Any {
    override fun invoke(): Any =
        when(type) {
            0 ->
                with(target as AchievementsFragment) {
                    with(viewModel.value as AchievementsViewModel) {
                        // The flag is checked before launching, so once animationShown is true no
                        // coroutine starts; the launch is not awaited.
                        if (!animationShown) viewModelScope.launch { setAnimationShown() }
                        // The branch always yields Unit, whether or not a coroutine was launched.
                        Unit
                    }
                }
            // Returns the factory object itself; no view model is created here.
            1 -> (target as SolriNexFragment).viewModelFactory
            2 -> (target as ShoppingListViewModel).refresh()
            3 -> (target as FastingOnboardDialog).viewModel.analytics.logEvent(FastingScheduleLastMealTap)
            // A stored duration wins, so 42000 is returned as is; only a null trackDurationMs
            // falls back to computing one from the url.
            4 -> with(target as PlayingItem.Audio) { trackDurationMs ?: PlayingItem.getDuration(url) }
            5 -> invokeSecondEventHandler(target as (Any?) -> Unit)
            6 -> (target as ManagePersonalDataViewModel).trackAnalyticsEvent(null)
            7 -> UploadSizeLimitDialogKt.b(target as () -> Unit)
            8 -> DatePickerQuestionKt.a(target as MutableState<*>)
            else -> with(target as TrackAnimationDialog) { args.value.isFirstTrack }
        }
}
