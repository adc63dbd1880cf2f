/*
 * No-argument function that launches RecommendedRetryCoroutine with the stored view model, AlteTor
 * and count, returning Unit without waiting.
 */
package app.logmeal

import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import kotlinx.coroutines.launch

class LogMealRefreshLambda(
    val viewModel: LogMealViewModel,
    val alteTor: AlteTor,
    val count: Int
) : Function0<Any> {

    override fun invoke(): Any {
        viewModel.viewModelScope.launch { RecommendedRetryCoroutine(viewModel, alteTor, count).invoke() }
        return Unit
    }
}
