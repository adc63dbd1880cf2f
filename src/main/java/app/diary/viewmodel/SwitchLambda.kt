/*
 * Runs one of several unrelated callbacks, chosen by caseIndex, casting receiver and the argument
 * to the types that case expects; a mismatched pairing fails with ClassCastException. Cases 0 and
 * 4 return a value, and the rest run side effects and return Unit.
 */
package app.diary.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.fragment.findNavController
import androidx.sqlite.SQLiteConnection
import app.callbacks.StatementFactory
import app.model.quiz.Answer2
import tracker.food.models.TrackedFoodRecord
import app.tracker.ui.InputType
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.lesson.adapter.controller.SlideController
import com.veltelio.uniwell.presentation.course.lesson.fragment.QuizQuestionExplanationDialog
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import kotlin.math.roundToInt

class SwitchLambda(
    val receiver: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val record = p1 as TrackedFoodRecord
                // The serving's calories are scaled to the tracked serving amount and rounded to
                // the nearest integer, e.g. 98.6 becomes 99.
                val amount = record.food.serving.calories.scaledTo(record.trackedServingAmount).value.roundToInt()
                val starValue = (receiver as DiaryViewModel).context.getString(
                    R.string.tracker_summary_calories_star
                )
                // Builds the food name followed, in parentheses, by the amount, a space and the
                // string resource.
                return buildString {
                    append(record.food.name)
                    append(" (")
                    append(amount)
                    append(" ")
                    append(starValue)
                    append(")")
                }
            }
            1 -> {
                val connection = p1 as SQLiteConnection
                val mealPlanId = receiver as String
                // Deletes every meal_plan_days row whose id does not start with mealPlanId,
                // because the bound value followed by '%' forms a prefix LIKE pattern; use closes
                // the statement when the block ends.
                StatementFactory.prepare(
                    mealPlanId,
                    "\$mealPlanId",
                    connection,
                    "_connection",
                    "DELETE FROM meal_plan_days WHERE id NOT LIKE ? || '%'",
                ).use { stmt ->
                    stmt.bindText(1, mealPlanId)
                    // A single step runs the delete.
                    stmt.step()
                }
            }
            2 -> {
                // The slide's answer listener: the picked answer goes to the controller's onAnswerClicked.
                (receiver as SlideController).onAnswerClicked?.invoke(p1 as Answer2)
            }
            3 -> {
                val dialog = receiver as QuizQuestionExplanationDialog
                // Stores LOAD_NEXT_SLIDE in the previous back-stack entry's saved state before
                // dismissing; if there is no previous entry, nothing is stored.
                dialog.findNavController().previousBackStackEntry?.savedStateHandle?.set<Any>("LOAD_NEXT_SLIDE", null)
                dialog.dismiss()
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val arrowOffset = receiver as MutableState<Offset>
                // Each coordinate is truncated toward zero, e.g. Offset(12.7, -3.9) gives
                // IntOffset(12, -3).
                return IntOffset(
                    arrowOffset.value.x.toInt(),
                    arrowOffset.value.y.toInt()
                )
            }
            else -> {
                // Every other index, including negative ones, passes the typed query to the
                // fragment's search as keyboard input.
                val query = p1 as String
                (receiver as LogMealFragment).run {
                    viewModel.updateSearchQuery(query, InputType.Keyboard, args.alteTor)
                }
            }
        }
        // The side-effect cases reach this line and return Unit.
        return Unit
    }
}
