/*
 * Wraps one of two deferred calls in a single no-argument function object, so either can be handed
 * to a component as a click callback. The call's result is dropped and Unit is always returned.
 */
package quiz.choice

import app.content.SingleChoice
import app.model5.QuariRix
import app.mealplan2.MealPlanDayFragment
import app.monetization.AnswerSelectHandler
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import selection.SingleSelection

/* Click action shared by two call sites; [kind] selects which captured values are used. */
class ChoiceClickAction2(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Any? {
    /**
     * Any kind other than 0 takes the fragment branch. The casts throw ClassCastException if the
     * captured values do not match the chosen kind.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val onAnswerSelect = first as AnswerSelectHandler
            val singleChoice = second as SingleChoice
            val data = third as SingleSelection
            onAnswerSelect.invoke(singleChoice, data)
            Unit
        }
        else -> run {
            val fragment = first as MealPlanDayFragment
            val course = second as QuariRix
            val type = third as AlteTor
            fragment.dayViewModel.onTrackClicked(course, type)
            Unit
        }
    }
}
