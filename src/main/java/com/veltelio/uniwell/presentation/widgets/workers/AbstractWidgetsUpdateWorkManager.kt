/*
 * Background worker that refreshes the meal-plan home-screen widgets of one size. It finds the
 * Glance widget ids for the renderer that matches getThemeMode and reads today's meal plan,
 * fetching it first when it is missing or when the input data asks for it. It then writes either
 * one upcoming meal (small and medium) or the whole day's meals (large) into each widget's
 * preference state as Gson JSON. Images come from cached paths when present; otherwise the cache
 * for that size is cleared and the images are reloaded on the IO dispatcher. Each path ends in
 * updateGlanceWidgets, which stores the Empty or Normal state label and redraws every widget.
 */
package com.veltelio.uniwell.presentation.widgets.workers

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.gson.Gson
import app.ui.extensions.StartTimeComparator
import app.mealplan.datesBetween
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.model5.QuariRix
import app.meal.DayMealPlan
import app.meal.Meal
import app.usecases.mealplan.GetMealPlanStatusUseCase
import app.usecases.mealplan.GetMealsForDateUseCase
import app.usecases.mealplan.HasMealsOnDatesUseCase
import widgetmodel.WidgetMeal
import app.models.WidgetSize
import app.models.WidgetState
import app.meal.ui.GradientBackgroundLoader
import app.meal.ui.LargeWidgetRenderer
import app.meal.ui.LoadImageCoroutine
import app.meal.ui.MediumWidgetRenderer
import app.meal.ui.SmallWidgetRenderer
import app.meal.ui.clearWidgetImages
import app.meal.ui.getImagePath

/**
 * Subclasses fix the widget size through getThemeMode and supply the GlanceAppWidget used to
 * redraw. The three use cases give the plan status, the stored meals of a date and the fetch of a
 * date range.
 */
abstract class AbstractWidgetsUpdateWorkManager(
    val context: Context,
    params: WorkerParameters,
    val getMealPlanUseCase: GetMealPlanStatusUseCase,
    val getDayMealPlanUseCase: GetMealsForDateUseCase,
    val fetchMealPlanUseCase: HasMealsOnDatesUseCase
) : CoroutineWorker(context, params) {

    companion object {
        // Image size used when all meal images of the day are loaded at once
        val WIDGET_SIZE_DP = DpSize(120.dp, 120.dp)
        /**
         * Holds WidgetState.label. updateGlanceWidgets always writes it after the content keys, so
         * a redraw sees the new data together with its state.
         */
        val widgetStateKey = stringPreferencesKey("widgetState")
        /**
         * Gson JSON of a single WidgetMeal, written only for small and medium widgets.
         */
        val singleMealKey = stringPreferencesKey("singleMeal")
        /**
         * Set of WidgetMeal JSON strings for large widgets. Being a set, identical JSON strings
         * are stored once.
         */
        val mealListKey = stringSetPreferencesKey("mealList")

        /**
         * Returns null when the course has no eating time or no image path, so a meal without
         * either cannot become a widget item. The time is formatted as 24-hour HH:mm, so 7:05 in
         * the evening becomes "19:05".
         */
        fun buildWidgetMealItem(
            meal: Meal,
            quariRix: QuariRix,
            imagePath: String?,
            additionalImagePath: String?,
        ): WidgetMeal? {
            val time = quariRix.eatingTime ?: return null
            val path = imagePath ?: return null
            return WidgetMeal(
                courseCalculationId = quariRix.id,
                courseId = quariRix.courseId,
                mealName = meal.name,
                alteTor = meal.trackerType.name,
                eatingTime = time.format(DateTimeFormatter.ofPattern("HH:mm")),
                name = quariRix.name,
                imagePath = path,
                secondaryImagePath = additionalImagePath,
                isTracked = quariRix.isTracked
            )
        }
    }

    /**
     * Returns success once refreshWidgets completes; an exception thrown inside it propagates out
     * of doWork instead.
     */
    override suspend fun doWork(): Result {
        refreshWidgets()
        return Result.success()
    }

    abstract fun getGlanceStateManager(): GlanceAppWidget

    abstract fun getThemeMode(): WidgetSize

    suspend fun refreshWidgets() {
        delay(500)
        // Each size maps to its own renderer class, so only the widgets of this worker's size are
        // looked up and updated.
        val providerClass = when (getThemeMode()) {
            WidgetSize.SmallWidgetSize -> SmallWidgetRenderer::class.java
            WidgetSize.MediumWidgetSize -> MediumWidgetRenderer::class.java
            WidgetSize.LargeWidgetSize -> LargeWidgetRenderer::class.java
        }
        val glanceIds = GlanceAppWidgetManager(context).getGlanceIds(providerClass)
        // Small and medium widgets show one meal; only the large widget shows the full list of the
        // day.
        val loadSingleMeal = getThemeMode() != WidgetSize.LargeWidgetSize
        refreshMealPlan(
            context = context,
            glanceIds = glanceIds,
            loadSingleMeal = loadSingleMeal,
        )
    }

    suspend fun refreshMealPlan(
        context: Context,
        glanceIds: List<GlanceId>,
        loadSingleMeal: Boolean,
    ) {
        // With no placed widgets there is nothing to write, so no use case is called.
        if (glanceIds.isEmpty()) return
        val mealPlans = getMealPlanUseCase.execute() as List<*>
        // An empty plan status list marks every widget Empty without reading any meals.
        if (mealPlans.isNotEmpty()) {
            val mealPlan = mealPlans.first()
            val currentDate = LocalDate.now()
            loadWidgetData(
                context = context,
                glanceIds = glanceIds,
                mealplanDate = currentDate,
                loadSingleMeal = loadSingleMeal,
            )
        } else {
            updateGlanceWidgets(context, glanceIds, WidgetState.Empty)
        }
    }

    suspend fun loadWidgetData(
        context: Context,
        glanceIds: List<GlanceId>,
        mealplanDate: LocalDate,
        loadSingleMeal: Boolean
    ) {
        // Only today's date is ever passed here, coming from refreshMealPlan.
        var mealPlanForDay = getDayMealPlanUseCase.execute(GetMealsForDateUseCase.GetMealsForDateParams(mealplanDate))

        // Fetch when nothing is stored for the date or the caller asked for fresh data
        if (mealPlanForDay.isEmpty() || inputData.keyValueMap["fetchData"] == true) {
            // A failed fetch is caught, and the widgets are marked Empty. Execution still
            // continues to the re-read below, so a later step can overwrite that state.
            runCatching {
                fetchMealPlanUseCase.execute(
                    HasMealsOnDatesUseCase.HasMealsOnDatesParams(mealplanDate.datesBetween(mealplanDate))
                )
            }.onFailure {
                updateGlanceWidgets(context, glanceIds, WidgetState.Empty)
            }
            // The day is read again whether or not the fetch succeeded.
            mealPlanForDay = getDayMealPlanUseCase.execute(GetMealsForDateUseCase.GetMealsForDateParams(mealplanDate))
        }

        val loadMenuOfTheDay = loadSingleMeal.not()

        if (loadMenuOfTheDay) {
            updateMealWidgets(context, glanceIds, mealPlanForDay)
        } else {
            updateSingleMealWidget(context, glanceIds, mealPlanForDay)
        }
    }

    suspend fun updateSingleMealWidget(
        context: Context,
        glanceIds: List<GlanceId>,
        mealPlanForDay: List<DayMealPlan>,
    ) {
        val dayMealPlan = mealPlanForDay.firstOrNull()
        // Picks the first meal, in StartTimeComparator order, whose first course eats at or after
        // now. Meals with no course or no eating time never match. Example: times 08:00, 12:30 and
        // 19:00 with now at 13:00 give 19:00; at 20:00 nothing matches and the last meal of the
        // sorted list is used.
        val meal = dayMealPlan?.meals?.sortedWith(StartTimeComparator<Meal>())?.let { meals ->
            val currentTime = LocalTime.now()
            meals.firstOrNull {
                (it.mealCourses.firstOrNull()?.eatingTime ?: return@firstOrNull false) >= currentTime
            } ?: meals.lastOrNull()
        }
        val quariRix = meal?.mealCourses?.firstOrNull()
        // No day plan, no meals or a meal without courses all lead to the Empty state.
        if (meal == null || quariRix == null) {
            updateGlanceWidgets(context, glanceIds, WidgetState.Empty)
            return
        }

        // A cached image for this course id is reused. Otherwise the whole image cache for this
        // size is cleared before loading at the size's pixel dimensions, so only the current
        // meal's image stays stored.
        val widgetMealImagePath = context.getImagePath(getThemeMode(), quariRix.id) ?: run {
            context.clearWidgetImages(getThemeMode())
            val imageSize = getThemeMode().getPixelSize()
            // Without an image URL the path stays null, buildWidgetMealItem then returns null, and
            // Gson writes the JSON of null.
            quariRix.image?.let {
                withContext(Dispatchers.IO) {
                    LoadImageCoroutine(
                        context = this@AbstractWidgetsUpdateWorkManager.context,
                        imageUrl = it,
                        size = imageSize,
                        target = getThemeMode(),
                        label = quariRix.id
                    ).load()
                }
            }
        }

        // The gradient is cached under the fixed label "gradient". GradientBackgroundLoader runs
        // as the withContext block on Dispatchers.Default only when no cached path exists.
        val gradientPath = context.getImagePath(getThemeMode(), "gradient") ?: withContext(
            Dispatchers.Default,
            GradientBackgroundLoader(
                context = this.context,
                category = getThemeMode(),
            )
        )

        // Content is written to every widget before the state update below triggers their redraw.
        glanceIds.forEach { glanceId ->
            updateAppWidgetState(context, glanceId) { preferences ->
                preferences[singleMealKey] = Gson().toJson(
                    buildWidgetMealItem(
                        meal = meal,
                        quariRix = quariRix,
                        imagePath = widgetMealImagePath,
                        additionalImagePath = gradientPath,
                    )
                )
            }
        }

        updateGlanceWidgets(context, glanceIds, WidgetState.Normal)
    }

    suspend fun updateMealWidgets(
        context: Context,
        glanceIds: List<GlanceId>,
        mealPlanForDay: List<DayMealPlan>,
    ) {
        val mealList: MutableSet<String> = mutableSetOf()
        // Cached paths are used only when every meal yields one. Example: three meals with two
        // cached images give a map of size 2, which is not 3, so the cache is cleared and all
        // images are reloaded.
        mealPlanForDay.firstOrNull()?.let { dayMealPlan ->
            val mealImages = dayMealPlan.meals
                .mapNotNull { meal ->
                    meal.mealCourses.firstOrNull()?.let { course ->
                        context.getImagePath(getThemeMode(), course.id)?.let { imagePath ->
                            course.id to imagePath
                        }
                    }
                }
                .toMap()
                .takeIf { it.size == dayMealPlan.meals.size }
                ?: run {
                    context.clearWidgetImages(getThemeMode())
                    resolveMealImages(dayMealPlan)
                }

            // Meals without a first course are skipped. A meal whose course has no image path gets
            // no entry in mealImages, so buildWidgetMealItem returns null for it.
            dayMealPlan.meals.forEach { meal ->
                meal.mealCourses.firstOrNull()?.let { quariRix ->
                    val imagePath = mealImages[quariRix.id]
                    val mealJson = Gson().toJson(
                        buildWidgetMealItem(
                            meal = meal,
                            quariRix = quariRix,
                            imagePath = imagePath,
                            additionalImagePath = null,
                        )
                    )
                    mealList.add(mealJson)
                }
            }
        }

        // Empty when there is no day plan or no meal has a course.
        if (mealList.isEmpty()) {
            updateGlanceWidgets(context, glanceIds, WidgetState.Empty)
            return
        }

        glanceIds.forEach { glanceId ->
            updateAppWidgetState(context, glanceId) { preferences ->
                preferences[mealListKey] = mealList
            }
        }

        updateGlanceWidgets(context, glanceIds, WidgetState.Normal)
    }

    /**
     * For each widget the state label is stored first and update follows, so the renderer reads
     * the finished state.
     */
    suspend fun updateGlanceWidgets(
        context: Context,
        glanceIds: List<GlanceId>,
        state: WidgetState,
    ) {
        glanceIds.forEach { glanceId ->
            updateAppWidgetState(context, glanceId) { preferences ->
                preferences[widgetStateKey] = state.label
            }
            getGlanceStateManager().update(context, glanceId)
        }
    }

    /**
     * Loads the images one meal after another at the fixed WIDGET_SIZE_DP, keyed by the course id
     * that updateMealWidgets looks them up with.
     */
    suspend fun resolveMealImages(dayMealPlan: DayMealPlan?): Map<String, String> {
        if (dayMealPlan == null) return emptyMap()
        return dayMealPlan.meals.mapNotNull { meal ->
            meal.mealCourses.firstOrNull()?.let { quariRix ->
                val mainImage = quariRix.image?.let { mainImageUrl ->
                    withContext(Dispatchers.IO) {
                    LoadImageCoroutine(
                        context = this@AbstractWidgetsUpdateWorkManager.context,
                        imageUrl = mainImageUrl,
                        size = WIDGET_SIZE_DP,
                        target = getThemeMode(),
                        label = quariRix.id
                    ).load()
                }
                }

                // Courses without an image URL, or whose load returns null, are left out of the
                // map.
                mainImage?.let { quariRix.id to it }
            }
        }.toMap()
    }
}
