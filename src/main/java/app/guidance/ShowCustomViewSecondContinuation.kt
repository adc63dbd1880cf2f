package app.guidance

import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import kotlinx.coroutines.CoroutineScope
import workout.guidance.FormItem

/**
 * The custom view's second listener, a tap on the shown view itself: takes the step, as the
 * layout's root-view tap does (the overlay hides and the result is primary).
 */
class ShowCustomViewSecondContinuation(
    private val layout: UserGuidanceLayout,
    private val details: FormItem.Details,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        layout.guidanceManager.onTourButtonClick(details)
    }
}
