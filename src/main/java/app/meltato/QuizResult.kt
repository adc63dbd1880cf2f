package app.meltato

import androidx.annotation.StringRes
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.quiz.models.QuizForecastInfo
import quiz.choice.ActionRunner

/**
 * Steps emitted by the quiz flow. Only QuizAnswered overrides the default body-measurements title.
 */
sealed class QuizResult(@StringRes val titleRes: Int = R.string.body_measurements_title) {
    class QuizAnswered(
        @StringRes titleRes: Int,
        val questionIndex: Int,
        val totalQuestions: Int,
        val answerIndex: Int,
        val answerValue: Int,
        val analyticsEvent: Event
    ) : QuizResult(titleRes)

    /**
     * Takes the default title. unitSystem may be null.
     */
    class ForecastStep(val forecastInfo: QuizForecastInfo, val unitSystem: ActionRunner?) : QuizResult()
}
