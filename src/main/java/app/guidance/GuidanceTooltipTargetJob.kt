/*
 * Reports a guidance-details item's guidance to the layout's guidance manager as a primary result,
 * through one suspending call.
 */
package app.guidance

import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import workout.guidance.FormItem
import workout.guidance.WorkoutGuidance

internal class GuidanceTooltipTargetJob(
    private val layout: UserGuidanceLayout,
    private val state: FormItem.GuidanceDetails,
) {
    suspend fun execute() {
        layout.guidanceManager.onGuidanceResult(WorkoutGuidance.Primary(state.guidance))
    }
}
