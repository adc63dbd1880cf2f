/*
 * Finishes the quiz stage in a fixed order: save the quiz result, refresh the user, then check
 * ownership.
 */
package app.monetization

import app.billing2.OwnedPurchase
import logging.ErrorLogger
import app.signup.model.SignupQuiz
import app.util.emitUnit
import billing.usecases.IsProductOwnedUseCase
import com.veltelio.uniwell.presentation.monetization.MonetizationViewModel
import quiz.SaveQuizResultUseCase
import kotlinx.coroutines.CoroutineScope

internal class MonetizationFinishFlow(
    private val viewModel: MonetizationViewModel,
    private val quizResult: SignupQuiz
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.saveQuizResultUseCase.execute(SaveQuizResultUseCase.Params(quizResult))
        // A refresh failure is logged and swallowed so the flow continues; a failed save above is
        // not caught and ends the flow.
        runCatching { viewModel.refreshUserUseCase.execute() }.getOrElse(ErrorLogger::log)
        // If a meal plan product is owned, this emits checkout; otherwise it reports whether any
        // meal plans exist.
        if (viewModel.isProductOwnedUseCase.execute(IsProductOwnedUseCase.IsProductOwnedParams(OwnedPurchase.ProductType.MealPlan))) {
            viewModel.checkoutEvents.emitUnit()
        } else {
            viewModel.onMealPlansChecked(viewModel.mealPlansUseCase.execute().isNotEmpty())
        }
    }
}
