/*
 * Dispatches View clicks for several fragments from one listener class. The id given at
 * construction picks a branch, and each branch casts the held fragment to the one type that branch
 * expects, so the id and fragment must be paired to match. Id 0 tracks an audio switch and
 * navigates away from a lesson, 1 goes back from a recipe, 2 passes a meal-plan choice to a
 * listener, and any other id parses and logs a weight.
 */
package app.galdara

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.analytics.events2.SwitchedToAudio
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.mealplan5.FollowMealPlanFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

// ---------------------------------------------------------------------------
// Inline click-listener classes (click lambdas).
// ---------------------------------------------------------------------------

class ActionClickListener(
    private val fragment: Fragment,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val f = fragment as LessonFragment
                f.analytics.track(
                    SwitchedToAudio,
                    mapOf(
                        "courseId" to f.navArgs.courseId,
                        "lessonId" to f.navArgs.lessonId,
                        "source" to f.navArgs.source,
                    ),
                )
                // Reuses the course, lesson and source from the tracked event, with false and 0L
                // as the last two arguments and null as navigateTo's second argument.
                f.navigateTo(LessonToGaldaRaArgs(f.navArgs.courseId, f.navArgs.lessonId, f.navArgs.source, false, 0L), null)
            }
            1 -> (fragment as RecipeFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            2 -> {
                val f = fragment as FollowMealPlanFragment
                val listener = f.listener
                // When d is checked the listener is told about an eating-group change, otherwise
                // about a meal-plan change; both calls get the inverse of c's checked state, and a
                // null listener makes this a no-op.
                if (f.binding.d.isChecked) listener?.onChangeEatingGroupSelected(!f.binding.c.isChecked)
                else listener?.onFollowMealPlanChanged(!f.binding.c.isChecked)
            }
            else -> {
                val f = fragment as LogWeightFragment
                val value = f.binding.i.text.toString()
                try {
                    // Text such as "72.5" parses to 72.5f, while text such as "abc" throws and
                    // goes to the catch, so no weight is logged.
                    val weight = value.toFloat()
                    // Resets the field's background and error state before logging, so a valid
                    // entry after a failed one clears the earlier error look.
                    f.binding.g.setBoxBackgroundColor(
                        ContextCompat.getColor(f.requireContext(), 2131099723),
                    )
                    f.binding.g.error = null
                    f.binding.g.isErrorEnabled = false
                    f.viewModel.logWeight(weight, f.currentDate, f.navArgs.source)
                } catch (e: Exception) {
                    // Reached when parsing or any later step in the try throws; shows the error
                    // and tracks a wrong-number-format event for the weight screen.
                    f.showWeightError(2132017739)
                    f.analytics.track(ErrorShownOnScreen(ErrorType.WrongNumberFormat, Screen.LogWeight))
                }
            }
        }
    }
}
