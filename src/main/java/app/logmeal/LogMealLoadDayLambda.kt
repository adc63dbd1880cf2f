/*
 * Wraps a day load as a no-argument function: each call launches LoadDayCoroutine with the stored
 * AlteTor and date in the view model's scope, then returns Unit without waiting.
 */
package app.logmeal

import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate
import kotlinx.coroutines.launch

class LogMealLoadDayLambda(
    val viewModel: LogMealViewModel,
    val alteTor: AlteTor,
    val date: LocalDate
) : Function0<Any> {

    override fun invoke(): Any {
        viewModel.viewModelScope.launch { LoadDayCoroutine(viewModel, alteTor, date).invoke() }
        return Unit
    }
}
