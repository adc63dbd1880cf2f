/*
 * Packs several unrelated zero-argument callbacks into one Function0: kind picks a branch, and
 * invoke casts thisRef to the type that branch needs before calling it. Branches that only cause
 * side effects return Unit, while kinds 2 and 7 and the fallback return the value they produce. A
 * thisRef of the wrong type surfaces as a ClassCastException only when invoke runs, not when the
 * object is built.
 */
package app.ui.callbacks

import android.app.SearchManager
import androidx.lifecycle.viewModelScope
import app.database.dao.WeightGoalDaoImpl
import app.recipe.ui.AdjustPortionAction
import app.notifications3.SetupEatingScheduleViewModel
import fasting.result2.FastingResultAction
import fasting.FastingScreenEvent
import diary.state.ErrorWithRetry
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch

class ClickActionThunk(
    val thisRef: Any?,
    /**
     * @see [ClickActionThunk.invoke] for possible values
     */
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind other than 0 to 8, negative ones included, reaches the else branch and must
        // have a SwapSelectDishFragment as thisRef.
        return when (kind) {
            0 -> {
                (thisRef as Function0<*>).invoke()
                Unit
            }
            1 -> {
                (thisRef as FastingFragment).viewModel.onEvent(FastingScreenEvent.OnChangeFastingWindowDialogClosed)
                Unit
            }
            // Returns a new WeightGoalDaoImpl over the given database instead of Unit.
            2 -> WeightGoalDaoImpl(thisRef as AppDatabase_Impl)
            3 -> {
                val viewModel = thisRef as SetupEatingScheduleViewModel
                // updateMealTimings runs inside viewModelScope, so invoke returns before it
                // finishes, and the work is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.updateMealTimings() }
                Unit
            }
            4 -> {
                (thisRef as EventFunctionReference).invoke(action = FastingResultAction.OnDeleteDialogClosed)
                Unit
            }
            5 -> {
                (thisRef as EventFunctionReference).invoke(action = FastingResultAction.OnSaveClicked)
                Unit
            }
            6 -> {
                (thisRef as ErrorWithRetry?)?.action?.invoke()
                Unit
            }
            7 -> MediaInputSheetContentKt.c(thisRef as Function1<*, *>)
            8 -> {
                (thisRef as AdjustPortionAction).invoke()
                Unit
            }
            else -> (thisRef as SwapSelectDishFragment).requireContext().getSystemService(SearchManager::class.java)
        }
    }
}
