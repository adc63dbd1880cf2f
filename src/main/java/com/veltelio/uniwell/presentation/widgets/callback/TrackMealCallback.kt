package com.veltelio.uniwell.presentation.widgets.callback

import S2.c_2
import S2.f_2
import U2.a_2
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.veltelio.uniwell.presentation.widgets.workers.TrackWidgetWorkManager
import widgetsizes.WidgetSize

class TrackMealCallback : a_2 {
    override fun a(context: Context, arguments: f_2) {
        val size = arguments.a[widgetSizeKey] as String?
        val widgetSize = when (size) {
            "small" -> WidgetSize.SmallWidgetSize
            "medium" -> WidgetSize.MediumWidgetSize
            "large" -> WidgetSize.LargeWidgetSize
            else -> null
        }
        val calculationId = arguments.a[courseCalculationIdKey] as String?
        val tracked = arguments.a[trackedKey] as Boolean?

        if (widgetSize == null || calculationId == null || tracked == null) return

        val request = OneTimeWorkRequestBuilder<TrackWidgetWorkManager>()
            .setInputData(
                workDataOf(
                    "widgetSize" to widgetSize.sizeName,
                    "courseCalculationId" to calculationId,
                    "tracked" to tracked
                )
            )
            .build()

        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "track",
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    companion object {
        val widgetSizeKey = c_2.a_2<String>("widgetSize")
        val courseCalculationIdKey = c_2.a_2<String>("courseCalculationId")
        val trackedKey = c_2.a_2<Boolean>("tracked")
    }
}
