package app.guidance.layout

import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import kotlinx.coroutines.CoroutineScope
import workout.guidance.FormItem
import kotlin.coroutines.Continuation

/**
 * Closes the shown guidance details: the overlay hides and the result is secondary, as the
 * ShowGuidance dialog and tooltip jobs report. [completion] is the coroutine the block resumes
 * (callers pass null).
 */
class ShowGuidanceCoroutine(
    private val layout: UserGuidanceLayout,
    private val details: FormItem.Details,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        layout.guidanceManager.dismiss(details)
    }
}
