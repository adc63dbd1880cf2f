package lambdas

import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialogs.ConfirmDialogFragment
import app.mealplan2.MealPlanDayFragment
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import com.veltelio.uniwell.presentation.trackers.fragments.goal.ChooseGoalFragment
import fasting.changeplan.ChangePlanEvent
import trackers.goal.viewmodels.CloseFragmentCoroutine
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

// Runs one of several callbacks chosen by [case]; [that] is the captured receiver
class EventCallback(
    private val case: Int,
    private val that: Any,
) : (Any?) -> Any? {
    /**
     * Each case casts argument and that to its own types; a mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(argument: Any?): Any? {
        when (case) {
            0 -> {
                argument as Boolean
                that as ChooseGoalFragment

                val viewModel = that.viewModel
                // Launched in viewModelScope, so the work outlives this callback but stops when
                // the ViewModel is cleared.
                viewModel.viewModelScope.launch {
                    CloseFragmentCoroutine(viewModel)()
                }
            }

            1 -> {
                argument as View

                // Was RecipeFragment's close: posted to the view's queue, so the fragment closed
                // after the current event handling returned.
                error("EventCallback kind 1: RecipeFragment (unsettled recipe screen) is not in this program")
            }

            2 -> {
                argument as Long
                that as MealPlanDayFragment

                // The millisecond timestamp is read as UTC wall time, then placed in the device zone
                val date = LocalDateTime.ofEpochSecond(
                    TimeUnit.MILLISECONDS.toSeconds(argument),
                    0,
                    ZoneOffset.ofHours(0)
                ).atZone(ZoneId.systemDefault()).toLocalDate()
                // For example, 86_400_500 ms becomes 86_400 s, then 1970-01-02T00:00, then the
                // date 1970-01-02. The sub-second part is dropped, and atZone does not shift the
                // date.
                val dialog = ConfirmDialogFragment()
                // The picked day becomes the meal plan's start date only on confirm, using the date
                // captured when the dialog was built.
                dialog.onConfirm = { that.settingsViewModel.onMealPlanStartDateChanged(date) }
                dialog.show(that.childFragmentManager, null)
            }

            3 -> {
                // Intercom's own lambda (the conversation's retry of a failed media upload), merged here by the optimizer.
                error("Intercom lambda: the served SDK keeps it (ConversationViewModel.onRetryMediaClicked, internal)")
            }

            4 -> {
                // Intercom's own lambda (the media picker's result callback), merged here by the optimizer.
                error("Intercom lambda: the served SDK keeps it (MediaInputSheetContentKt.MediaInputSheetContent\$lambda, private)")
            }

            else -> {
                // Every case value other than 0 to 4 lands here.
                argument as FeatureStub
                that as (ChangePlanEvent) -> Unit

                that(ChangePlanEvent.FeatureStubClicked(argument))
            }
        }
        return Unit
    }
}
