/*
 * Logs a meal course through a caller-supplied suspend action, then reports the outcome to
 * analytics. log runs track, records a survey event for locked courses and passes the course to
 * sendTrackUntrackedEvent, which builds a parameter map and sends one event. Any failure other
 * than cancellation becomes a Result, is logged, and goes to onFailure; success goes to onSuccess.
 */
package meal.logging

import app.analytics.source.AnalyticsSource
import app.analytics2.AlteTorMapper
import app.mapscore.MapScoreUseCase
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
    private val mapScoreUseCase: MapScoreUseCase,
    private val analytics: Analytics,
) {
    /**
     * Логирование курса. выполнение - [track]
     * @param onSuccess Вызывается с курсом после успешного логирования
     * @param onFailure Вызывается с ошибкой при неудачном логировании
     */
    suspend fun log(
        track: suspend () -> CourseNutrition,
        alteTor: AlteTor,
        source: Event.SourceValue,
        date: LocalDate,
        location: String,
        screen: String,
        onSuccess: suspend (CourseNutrition) -> Unit,
        onFailure: suspend (Throwable) -> Unit,
    ) {
        // The try covers the survey call too, so an exception there also ends in onFailure even
        // after track returned a course.
        val result = try {
            val course = track()

            if (course.isLocked) {
                surveyManager.trackEvent("mealPlanTrack")
            }

            sendTrackUntrackedEvent(
                alteTor = alteTor,
                sourceValue = source,
                date = date,
                tab = location,
                mealSource = screen,
                course = course
            )
            Result.success(course)
        } catch (e: CancellationException) {
            // отмену корутины не перехватываем
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // onSuccess runs only when tracking and the event both succeeded. On failure the
        // error is logged before onFailure receives it.
        result
            .onSuccess { onSuccess(it) }
            .onFailure {
                ErrorLogger.log(it)
                onFailure(it)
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
        // Assigned exactly once inside the also block, which Kotlin permits because also runs its
        // lambda in place; a locked course gives MealTracked, an unlocked one MealUntracked.
        val eventName: Event
        val eventParams = mutableMapOf<String, Any>().also { params ->
            if (course.isLocked) {
                eventName = Event.MealTracked
                // Runs before analytics.track, so if the score update throws, no event is sent.
                mapScoreUseCase.execute(MapScoreUseCase.ScoreParams(AnalyticsSource.MealPlanSource))
            } else {
                eventName = Event.MealUntracked
            }

            params["module"] = Event.Module.MealPlan
            params["source"] = sourceValue.toString()
            params["alteTor"] = AlteTorMapper.map(alteTor)
            params["calories"] = course.calories.value
            params["proteins"] = course.proteins.value
            params["carbs"] = course.carbs.value
            params["fats"] = course.fats.value
            params["date"] = date.toIsoString()
            params["tab"] = tab
            params["mealSource"] = mealSource

            if(course.isLocked) {
                // Only tracked (locked) courses report daysFromToday; untracked events omit the
                // key.
                params["daysFromToday"] = date.daysUntil()
            }

            // Case-sensitive match on the screen value log passes in, so "MealPlan" would not add
            // mealID.
            if (mealSource == "mealPlan") {
                params["mealID"] = course.courseId
            }

            Unit
        }

        analytics.track(eventName, eventParams)
    }
}
