/*
 * Holds click handlers as one no-argument function, with kind choosing the branch. Kind 0 restarts
 * a food search for a query and AlteTor: it cancels the previous search job, sets isFetchingMore
 * and launches MakeSearchRequestCoroutine in the view model's scope. It then stores the new job on
 * the view model so the next click can cancel it.
 */
package app.logmeal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.ConsultationChatIntroSkip
import app.analytics.events2.OnboardingFlow
import app.model5.ConsultationsCoach
import com.veltelio.uniwell.presentation.one_to_one.onboarding.PopBackStackReference
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.io.Serializable
import kotlinx.coroutines.launch

class LogMealOnClickLambda(
    val owner: ViewModel,
    val payload: Any,
    val extra: Serializable,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val viewModel = owner as LogMealViewModel
            val query = payload as String
            val mealType = extra as AlteTor
            // Cancelling first keeps searches started here from piling up. The safe call skips
            // this when no search has run yet.
            viewModel.searchJob?.cancel()
            // The flag is set synchronously, before the coroutine is even scheduled.
            viewModel.isFetchingMore = true

            viewModel.searchJob = viewModel.viewModelScope.launch {
                MakeSearchRequestCoroutine(viewModel, query, mealType).invoke()
            }
            Unit
        }
        else -> {
            val coachModel = payload as ConsultationsCoach
            val closeScreen = extra as PopBackStackReference
            // Logged ConsultationChatIntroSkip (coachId, OnboardingFlow.ONBOARDING) before the onboarding
            // coroutine started and the screen closed.
            error("LogMealOnClickLambda kind 1: app.consultations.intro.ConsultationIntroViewModel/SkipOnboardingCoroutine and ConsultationsCoach.coachId are not in this program")
        }
    }
}
