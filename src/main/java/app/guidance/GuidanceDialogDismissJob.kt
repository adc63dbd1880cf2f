/*
 * Reports a dialog item's guidance to the layout's guidance manager as a secondary result, through
 * one suspending call.
 */
package app.guidance

import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import workout.guidance.FormItem
import workout.guidance.WorkoutGuidance

internal class GuidanceDialogDismissJob(
    private val layout: UserGuidanceLayout,
    private val state: FormItem.Dialog,
) {
    suspend fun execute() {
        layout.guidanceManager.onGuidanceResult(WorkoutGuidance.Secondary(state.guidance))
    }
}
