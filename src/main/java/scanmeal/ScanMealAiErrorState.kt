/*
 * Maps each failure of the meal photo analysis to a fixed error screen: a picture, title and
 * subtitle resources and the buttons to show. Each button holds the ScanMealAiAnalyzingAction that
 * a tap sends, so the screen only has to forward it.
 */
package scanmeal

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltelio.uniwell.R

/** Error screen of the meal photo analysis: picture, texts and the buttons it offers. */
sealed class ScanMealAiErrorState(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    val buttons: Content.Buttons,
) {
    /**
     * Past the limit only a custom meal is offered; scanning again is not.
     */
    data object ScanLimitReached : ScanMealAiErrorState(
        R.drawable.ic_error,
        R.string.track_ai_limit_title,
        R.string.track_ai_limit_subtitle,
        Content.Buttons.Single(Content.Button(R.string.track_ai_custom_meal, ScanMealAiAnalyzingAction.OnCustomMealClicked)),
    )

    /**
     * Two choices: scan again as primary, custom meal as secondary.
     */
    data object CantRecognizeMeal : ScanMealAiErrorState(
        R.drawable.ic_error,
        R.string.track_ai_recognize_title,
        R.string.track_ai_recognize_subtitle,
        Content.Buttons.Actions(
            primary = Content.Button(R.string.track_ai_scan_again, ScanMealAiAnalyzingAction.OnScanAgainClicked),
            secondary = Content.Button(R.string.track_ai_custom_meal, ScanMealAiAnalyzingAction.OnCustomMealClicked),
        ),
    )

    data object InternetConnection : ScanMealAiErrorState(
        R.drawable.ic_error,
        R.string.no_internet_error_title,
        R.string.no_internet_error_body,
        Content.Buttons.Single(Content.Button(R.string.retry, ScanMealAiAnalyzingAction.OnRetryClicked)),
    )

    /**
     * Same retry button as InternetConnection; only the texts differ.
     */
    data object ServerError : ScanMealAiErrorState(
        R.drawable.ic_error,
        R.string.common_something_went_wrong_title,
        R.string.error_please_try_again,
        Content.Buttons.Single(Content.Button(R.string.retry, ScanMealAiAnalyzingAction.OnRetryClicked)),
    )

    object Content {
        data class Button(@StringRes val textRes: Int, val action: ScanMealAiAnalyzingAction)

        /**
         * Either one button or a primary and secondary pair, so a screen can switch over both
         * kinds.
         */
        sealed interface Buttons {
            data class Single(val button: Button) : Buttons
            data class Actions(val primary: Button, val secondary: Button) : Buttons
        }
    }
}
