/*
 * Loads the course by id and stores it in quariRix, then builds the swap list from it.
 */
package app.swap

import androidx.lifecycle.viewModelScope
import app.usecase.mealplan.FetchCourseStatusUseCase
import com.veltelio.uniwell.analytics.event.Event.SourceValue
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import kotlinx.coroutines.launch

fun SwapGroupViewModel.loadSwaps(
    courseId: String,
    alteTor: AlteTor,
    swapGroupId: String,
    source: SourceValue,
) = viewModelScope.launch {
    quariRix = runCatchingNonCancel {
        getCourseUseCase.execute(FetchCourseStatusUseCase.FetchCourseStatusParams(courseId))
    }.getOrElse {
        it.logIfNotClientError()
        return@launch
    }
    // Cancels any earlier list build, so an older one cannot overwrite the newer state.
    searchJob?.cancel()
    searchJob = onCourseLoaded(quariRix, source, alteTor, swapGroupId)
}
