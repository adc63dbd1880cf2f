/*
 * Runs the shared widget update work for the large size: the subclass supplies only a
 * LargeWidgetRenderer and the LargeWidgetSize value through two overrides, and passes the three
 * meal plan use cases to the base class unchanged. The nested Factory keeps those use cases and
 * builds a new worker from them on each create call.
 */
package com.veltelio.uniwell.presentation.widgets.workers

import app.models.WidgetSize
import app.models.WidgetSize.LargeWidgetSize
import rendering.WidgetRenderer
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.meal.ui.LargeWidgetRenderer
import app.usecases.mealplan.GetMealPlanStatusUseCase
import app.usecases.mealplan.GetMealsForDateUseCase
import app.usecases.mealplan.HasMealsOnDatesUseCase
import app.worker.factory.WorkerFactory

class LargeWidgetUpdateWorkManager(
    context: Context,
    params: WorkerParameters,
    getMealPlanUseCase: GetMealPlanStatusUseCase,
    getDayMealPlanUseCase: GetMealsForDateUseCase,
    fetchMealPlanUseCase: HasMealsOnDatesUseCase
) : AbstractWidgetsUpdateWorkManager(
    context,
    params,
    getMealPlanUseCase,
    getDayMealPlanUseCase,
    fetchMealPlanUseCase
) {

    /**
     * Created once per worker, so every call to getGlanceStateManager on that worker returns the
     * same renderer.
     */
    private val renderer = LargeWidgetRenderer()
    override fun getGlanceStateManager(): WidgetRenderer = renderer

    override fun getThemeMode(): WidgetSize = LargeWidgetSize

    class Factory(
        private val getMealPlanUseCase: GetMealPlanStatusUseCase,
        private val getDayMealPlanUseCase: GetMealsForDateUseCase,
        private val fetchMealPlanUseCase: HasMealsOnDatesUseCase
    ) : WorkerFactory {
        /**
         * All workers built by one Factory share its use case instances; only the context and
         * params differ between calls.
         */
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return LargeWidgetUpdateWorkManager(
                appContext,
                params,
                getMealPlanUseCase,
                getDayMealPlanUseCase,
                fetchMealPlanUseCase
            )
        }
    }
}
