/*
 * Records a meal plan course track or untrack requested from a widget, then reports it to
 * analytics and waits for the widget to refresh. doWork decodes the size, course id and tracked
 * flag from the work input and calls trackCourse. trackCourse returns nothing and signals a failed
 * use case call only through the trackFailed field, which doWork reads afterwards to choose
 * between retry and success. Survey failures are only logged and do not change the result, and the
 * Factory passes every dependency it holds into each new worker.
 */
package com.veltelio.uniwell.presentation.widgets.workers

import app.models.WidgetSize
import app.models.WidgetSize.LargeWidgetSize
import app.models.WidgetSize.MediumWidgetSize
import app.models.WidgetSize.SmallWidgetSize
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.analytics.events2.WidgetPressedEvent
import app.domain.trackers.TrackMealPlanCourseUseCase
import app.domain.trackers.TrackMealPlanCourseUseCase.TrackMealPlanCourseParams
import app.injection.presenter.GetUserUseCase
import app.meal.ui.awaitWidgetUpdates
import app.split.usecase.IsSplitEnabledUseCase
import app.worker.factory.WorkerFactory
import analytics.Analytics
import java.util.concurrent.CancellationException
import logging.ErrorLogger
import survey.SurveyManager

class TrackWidgetWorkManager(
    private val context: Context,
    params: WorkerParameters,
    private val trackMealPlanCourseUseCase: TrackMealPlanCourseUseCase,
    private val surveyManager: SurveyManager,
    private val analytics: Analytics,
    getProfileUseCase: GetUserUseCase,
    isSplitEnabledUseCase: IsSplitEnabledUseCase
) : CoroutineWorker(context, params) {

    /**
     * Set only when the track use case throws an error other than cancellation; doWork has to read
     * it after trackCourse returns, because that method returns Unit.
     */
    private var trackFailed = false

    suspend fun trackCourse(
        context: Context,
        widgetSize: WidgetSize,
        courseCalculationId: String,
        tracked: Boolean
    ) {
        val trackedResult = runCatching {
            trackMealPlanCourseUseCase.execute(
                TrackMealPlanCourseParams(
                    courseCalculationId = courseCalculationId,
                    increment = tracked
                )
            )
        }.getOrElse {
            // A failed track call is logged and ends the method early, so no survey, analytics or
            // widget wait happens, and doWork asks for the work to be retried.
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
            trackFailed = true
            return
        }
        if (tracked) {
            runCatching {
                surveyManager.trackEvent("mealPlanTrack")
            }.onFailure {
                // Cancellation is propagated, other failures are only logged
                if (it is CancellationException) throw it
                ErrorLogger.log(it)
            }
        }
        // Analytics and the widget wait run only when the result's isLocked equals the requested
        // flag: tracked true with isLocked true, or false with false, go ahead, while true with
        // false skips both.
        if (trackedResult.isLocked == tracked) {
            analytics.track(
                WidgetPressedEvent,
                mapOf(
                    "size" to widgetSize.label,
                    "action" to "track",
                    "widgetName" to "mealPlan"
                )
            )

            // Suspends until awaitWidgetUpdates returns, so doWork reports success only after this
            // wait.
            awaitWidgetUpdates(context, widgetSize)
        }
    }

    override suspend fun doWork(): Result {
        // Any widgetSize string other than the three lowercase labels, including a missing one,
        // fails the work with no retry.
        val widgetSize =
            when (inputData.getString("widgetSize")) {
                "large" -> LargeWidgetSize
                "medium" -> MediumWidgetSize
                "small" -> SmallWidgetSize
                else -> return Result.failure()
            }
        val courseCalculationId =
            inputData.getString("courseCalculationId") ?: return Result.failure()
        // A missing tracked flag counts as false, so the use case gets increment false.
        val tracked = inputData.getBoolean("tracked", false)
        trackCourse(context, widgetSize, courseCalculationId, tracked)
        // Retry covers only the track use case failure; bad input above ends in failure instead.
        if (trackFailed) return Result.retry()

        return Result.success()
    }


    class Factory(
        private val trackMealPlanCourseUseCase: TrackMealPlanCourseUseCase,
        private val surveyManager: SurveyManager,
        private val analytics: Analytics,
        private val getProfileUseCase: GetUserUseCase,
        private val isSplitEnabledUseCase: IsSplitEnabledUseCase
    ) : WorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return TrackWidgetWorkManager(
                appContext,
                params,
                trackMealPlanCourseUseCase,
                surveyManager,
                analytics,
                getProfileUseCase,
                isSplitEnabledUseCase
            )
        }
    }

}
