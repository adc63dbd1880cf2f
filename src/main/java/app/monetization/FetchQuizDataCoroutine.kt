/*
 * Loads quiz data through the view model's use case and stores the result on the view model's
 * quizData.
 */
package app.monetization

import com.veltelio.uniwell.presentation.monetization.MonetizationViewModel
import java.util.concurrent.CancellationException
import logging.ErrorLogger

class FetchQuizDataCoroutine(
    private val viewModel: MonetizationViewModel
) {

    suspend fun fetch() {
        try {
            val quizData = viewModel.quizDataUseCase.execute()
            viewModel.quizData = quizData
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            ErrorLogger.log(exception)
        }
    }
}
