/*
 * Handles a widget's track action by checking its size, course calculation id and tracked flag,
 * then queuing TrackWidgetWorkManager with them as input data. Requests share the unique work name
 * "track", so taps are chained rather than run side by side.
 */
package com.veltelio.uniwell.presentation.widgets.callback

import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.veltelio.uniwell.presentation.widgets.workers.TrackWidgetWorkManager
import app.models.WidgetSize

class TrackMealCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, arguments: ActionParameters) {
        val size = arguments[widgetSizeKey]
        // Only "small", "medium" and "large" map to a size. Any other value, including a missing
        // one, gives null.
        val widgetSize = when (size) {
            "small" -> WidgetSize.SmallWidgetSize
            "medium" -> WidgetSize.MediumWidgetSize
            "large" -> WidgetSize.LargeWidgetSize
            else -> null
        }
        val calculationId = arguments[courseCalculationIdKey]
        val tracked = arguments[trackedKey]

        // If any input is missing, the tap is silently ignored and no work is queued.
        if (widgetSize == null || calculationId == null || tracked == null) return

        val request = OneTimeWorkRequestBuilder<TrackWidgetWorkManager>()
            .setInputData(
                workDataOf(
                    "widgetSize" to widgetSize.label,
                    "courseCalculationId" to calculationId,
                    "tracked" to tracked
                )
            )
            .build()

        // With APPEND_OR_REPLACE, the new request runs after any pending "track" work. If that
        // chain has failed or been cancelled, it is replaced instead.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "track",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
    }

    companion object {
        val widgetSizeKey = ActionParameters.Key<String>("widgetSize")
        val courseCalculationIdKey = ActionParameters.Key<String>("courseCalculationId")
        val trackedKey = ActionParameters.Key<Boolean>("tracked")
    }
}
