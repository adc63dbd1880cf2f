/*
 * Wraps several small actions in one function object. The integer kind chooses the behavior and
 * decides which type the stored target is cast to. Kinds 1 and 2 return a value: the wheel's
 * center index or a new DAO built over the database. The other kinds run only for their effect and
 * return Unit. Kinds 4 and 7, and any kind that matches no branch, throw IllegalStateException.
 */
package app.di.fasting

import app.database.dao.PlayingItemDaoImpl
import app.error.ErrorMessageWithAction
import app.fasting.compose.ActionThunk
import app.logmeal.LogMealOnClickLambda
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.fasting.changePlan.fragment.OnEventReference
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import fasting.FastingScreenEvent
import fasting.changeplan.ChangePlanEvent
import fasting.result2.FastingResultAction
import quiz.choice.WheelPickerState

class ActionCallback(
    val target: Any?,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // kind selects which captured target is handled
        when (kind) {
            0 -> {
                // A target of any other type makes this cast throw ClassCastException, and the
                // same holds for every cast below.
                val frag = target as FastingFragment
                frag.viewModel.onEvent(FastingScreenEvent.OnFinishFastingTimeDialogClosed)
            }

            1 -> {
                val wheelState = target as WheelPickerState
                // Reads the state's value at call time, so repeated calls can return different
                // indices.
                return wheelState.centerItemIndex.value
            }

            2 -> {
                val database = target as AppDatabase_Impl
                // Builds a fresh DAO over the database on every call instead of reusing one.
                return PlayingItemDaoImpl(database)
            }

            3 -> {
                // Nullable cast: a null target, or an error with no action, is skipped without
                // effect.
                val error = target as ErrorMessageWithAction?
                error?.action?.invoke()
            }

            4 -> {
                error("ActionCallback kind 4: fasting.result.fragment.PellaBexFragment and PellaBexAction.Close are not in this program")
            }

            5 -> {
                val onDismiss = target as ActionThunk
                onDismiss.invoke()
            }

            6 -> {
                val onSkipClick = target as LogMealOnClickLambda
                onSkipClick.invoke()
            }

            7 -> {
                val onEvent = target as OnEventReference
                // The cast above runs first, so a target of the wrong type fails with
                // ClassCastException before this error is reached.
                error("ActionCallback kind 7: EvmeViaEvent.Dismiss is not in this program")
            }

            else -> {
                // Catches every kind outside 0 to 7, negatives included.
                error("ActionCallback kind 8: C0.U5_2 (its b) is not in this program")
            }
        }
        // Kinds that run only for effect fall through to here.
        return Unit
    }
}
