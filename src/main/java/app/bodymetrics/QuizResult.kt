package app.bodymetrics

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.quiz.models.QuizForecastInfo

/**
 * Steps emitted by the quiz flow. Only QuizAnswered overrides the default body-measurements title.
 */
sealed class QuizResult(@StringRes val titleRes: Int = R.string.body_measurements_title) {
    /** The colour the results screen blends its background to while this step's page is shown. */
    @get:ColorRes
    abstract val backgroundColorRes: Int

    class QuizAnswered(
        @ColorRes override val backgroundColorRes: Int,
        @DrawableRes val illustrationResId: Int,
        @ColorRes val accentColorRes: Int,
        @StringRes title: Int,
        @StringRes val description: Int,
        val event: Event
    ) : QuizResult(title)

    /**
     * Takes the default title. onBmiInfoClick runs when the BMI info is tapped.
     */
    class ForecastStep(val forecastInfo: QuizForecastInfo, val onBmiInfoClick: () -> Any?) : QuizResult() {
        // The forecast page shows on the screen's plain background.
        override val backgroundColorRes: Int get() = R.color.main_background
    }
}
