package meal.logging

import app.analytics.source.AnalyticsSource
import app.analytics2.AlteTorMapper
import app.mapscore.DraveBexUseCase
import app.mealplan.viewmodel.RefreshCoursesCoroutine
import app.mealplan.viewmodel.TrackCourseCoroutine
import app.mealplan.viewmodel.TrackErrorCoroutine
import app.model2.CourseNutrition
import app.ui.extensions.daysUntil
import app.ui2.toIsoString
import analytics.Analytics
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import logging.ErrorLogger
import survey.SurveyManager
import java.time.LocalDate
import java.util.concurrent.CancellationException

class MealLogger(
    private val surveyManager: SurveyManager,
    private val draveBexUseCase: DraveBexUseCase,
    private val analytics: Analytics,
) {
    /**
     * Логирование курса. выполнение - [trackCourse]
     * @param refreshCourses Вызывается с курсом после успешного логирования
     * @param trackError Вызывается с ошибкой при неудачном логировании
     */
    suspend fun log(
        trackCourse: TrackCourseCoroutine,
        alteTor: AlteTor,
        sourceValue: Event.SourceValue,
        date: LocalDate,
        tab: String,
        mealSource: String,
        refreshCourses: RefreshCoursesCoroutine,
        trackError: TrackErrorCoroutine,
    ) {
        // Any failure in tracking, the survey check or the analytics event becomes a failure
        // Result, so a throwing analytics call also reports the course as failed.
        val result = try {
            val course = trackCourse()

            if (course.isLocked) {
                surveyManager.checkSurvey("mealPlanTrack")
            }

            sendTrackUntrackedEvent(
                alteTor = alteTor,
                sourceValue = sourceValue,
                date = date,
                tab = tab,
                mealSource = mealSource,
                course = course
            )
            Result.success(course)
        } catch (e: CancellationException) {
            // отмену корутины не перехватываем
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // refreshCourses runs only when tracking and the event both succeeded. On failure the
        // error is logged before trackError receives it.
        result
            .onSuccess { refreshCourses(it) }
            .onFailure {
                ErrorLogger.log(it)
                trackError(it)
            }
    }

    suspend fun sendTrackUntrackedEvent(
        course: CourseNutrition,
        alteTor: AlteTor,
        sourceValue: Event.SourceValue,
        date: LocalDate,
        tab: String,
        mealSource: String
    ) {
        // Declared without a value and assigned once in each branch of the block below, so the
        // compiler can prove eventName is set before track is called.
        val eventName: Event
        val eventParams = mutableMapOf<String, Any>().also { params ->
            if (course.isLocked) {
                // isLocked marks a course that has just been tracked, so the tracked event is
                // sent. Otherwise the untracked event is sent.
                eventName = Event.MealTracked
                draveBexUseCase.execute(DraveBexUseCase.ScoreParams(AnalyticsSource.MealPlanSource))
            } else {
                eventName = Event.MealUntracked
            }

            params["module"] = Event.Module.MealPlan
            params["source"] = sourceValue.value
            params["alteTor"] = AlteTorMapper.map(alteTor)
            params["calories"] = course.calories.value
            params["proteins"] = course.proteins.value
            params["carbs"] = course.carbs.value
            params["fats"] = course.fats.value
            params["date"] = date.toIsoString()
            params["tab"] = tab
            params["mealSource"] = mealSource

            if(course.isLocked) {
                // Only tracked meals carry the day offset, taken from date relative to today.
                params["daysFromToday"] = date.daysUntil()
            }

            if (mealSource == "mealPlan") {
                // mealID is only sent when mealSource equals the exact string "mealPlan".
                params["mealID"] = course.courseId
            }

            // Unit keeps the lambda's result from being the value of the last if expression. The
            // map itself is returned by also.
            Unit
        }

        analytics.track(eventName, eventParams)
    }
}
