/*
 * Draws the meal-scan intro screen: a header whose back goes to the activity's back dispatcher,
 * then either the intro with its try-it button or the permission-denied screen, as state says.
 * Each branch reports once that it was shown.
 */
package scanmeal.intro.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.veltelio.uniwell.R
import intro.ScanMealAiIntroState
import modifiers.screenContainer
import app.base.UiText
import theme.LocalAppColors
import app.compose.components.HeaderBar

/**
 * Вводный экран сканирования еды ИИ: показывает вступление либо запрос разрешения на камеру.
 */
@Suppress("FunctionNaming", "LongParameterList")
@Composable
fun ScanMealAiIntroScreen(
    state: ScanMealAiIntroState,
    onTryItButtonClicked: () -> Unit,
    onCameraPermissionGranted: () -> Unit,
    onCameraPermissionDenied: () -> Unit,
    onGoToSettingsClicked: () -> Unit,
    onScanMealIntroShown: () -> Unit,
    onNeedPermissionShown: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .screenContainer(),
    ) {
        // Null when no dispatcher owner is provided; back taps then do nothing.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        HeaderBar(
            // строковый ресурс заголовка тулбара
            text = UiText.Resource(R.string.log_meal_add_meal),
            onBackClicked = { backDispatcher?.onBackPressed() },
        )
        // Exactly one of the two states is shown under the header.
        when (state) {
            ScanMealAiIntroState.Intro -> {
                ScanMealIntroScreen(
                    onTryItButtonClicked = onTryItButtonClicked,
                    onCameraPermissionGranted = onCameraPermissionGranted,
                    onCameraPermissionDenied = onCameraPermissionDenied,
                )
                // Keyed on Unit, the effect runs once each time this branch enters composition, so
                // switching to NeedPermission and back reports the intro again.
                LaunchedEffect(Unit) { onScanMealIntroShown.invoke() }
            }

            ScanMealAiIntroState.NeedPermission -> {
                PermissionDeniedScreen(onGoToSettingsClicked)
                // Same rule: it runs again only if the state leaves NeedPermission and comes back.
                LaunchedEffect(Unit) { onNeedPermissionShown.invoke() }
            }
        }
    }
}
