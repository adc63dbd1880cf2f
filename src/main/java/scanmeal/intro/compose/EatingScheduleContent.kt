/*
 * Holds a ScanMealAiIntroState.Quiet state and seven callbacks, fixed at construction, and renders
 * ScanMealAiIntroScreen with them when invoked, so the instance can be called like a composable
 * that takes no arguments.
 */
package scanmeal.intro.compose

import androidx.compose.runtime.Composable
import app.callbacks6.ActionThunk
import app.login3.ActionFunction
import app.login3.ClickActionFunction
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.ActionType
import customentry.DispatchingThunk
import kotlin.jvm.functions.Function0
import scanmealstate.ScanMealAiIntroState

internal class EatingScheduleContent(
    private val state: ScanMealAiIntroState.Quiet,
    private val onTryItButtonClicked: ClickActionFunction,
    private val onCameraPermissionGranted: ActionFunction,
    private val onCameraPermissionDenied: ActionType,
    private val onGoToSettingsClicked: DispatchingThunk,
    private val onScanMealIntroShown: ActionThunk,
    private val onNeedPermissionShown: Function0<Unit>,
) {

    /**
     * Each value goes through by name unchanged, so adding a callback means adding it both to the
     * constructor and to this call.
     */
    @Composable
    operator fun invoke() = ScanMealAiIntroScreen(
        state = state,
        onTryItButtonClicked = onTryItButtonClicked,
        onCameraPermissionGranted = onCameraPermissionGranted,
        onCameraPermissionDenied = onCameraPermissionDenied,
        onGoToSettingsClicked = onGoToSettingsClicked,
        onScanMealIntroShown = onScanMealIntroShown,
        onNeedPermissionShown = onNeedPermissionShown,
    )
}
