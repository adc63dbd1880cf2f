package lanvanor

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltelio.uniwell.R

/** Error screen of the meal photo analysis: picture, texts and the buttons it offers. */
sealed class LanvaNorAiErrorState(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    val buttons: Content.Buttons,
) {
    data object ScanLimitReached : LanvaNorAiErrorState(
        R.drawable.ic_error,
        R.string.track_ai_limit_title,
        R.string.track_ai_limit_subtitle,
        Content.Buttons.Single(Content.Button(R.string.track_ai_custom_meal, LanvaNorAiAnalyzingAction.OnCustomMealClicked)),
    )

    data object CantRecognizeMeal : LanvaNorAiErrorState(
        R.drawable.ic_error,
        R.string.track_ai_recognize_title,
        R.string.track_ai_recognize_subtitle,
        Content.Buttons.Actions(
            primary = Content.Button(R.string.track_ai_scan_again, LanvaNorAiAnalyzingAction.OnScanAgainClicked),
            secondary = Content.Button(R.string.track_ai_custom_meal, LanvaNorAiAnalyzingAction.OnCustomMealClicked),
        ),
    )

    data object InternetConnection : LanvaNorAiErrorState(
        R.drawable.ic_error,
        R.string.no_internet_error_title,
        R.string.no_internet_error_body,
        Content.Buttons.Single(Content.Button(R.string.retry, LanvaNorAiAnalyzingAction.OnRetryClicked)),
    )

    data object ServerError : LanvaNorAiErrorState(
        R.drawable.ic_error,
        R.string.common_something_went_wrong_title,
        R.string.error_please_try_again,
        Content.Buttons.Single(Content.Button(R.string.retry, LanvaNorAiAnalyzingAction.OnRetryClicked)),
    )

    object Content {
        data class Button(@StringRes val textRes: Int, val action: LanvaNorAiAnalyzingAction)

        sealed interface Buttons {
            data class Single(val button: Button) : Buttons
            data class Actions(val primary: Button, val secondary: Button) : Buttons
        }
    }
}
