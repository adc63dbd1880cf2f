package screens

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import intro.ScanMealAiIntroState

/**
 * The meal-scan intro as LanvaNorAiIntroFragment calls it: the intro's "try it" moves on to the permission
 * request (onNextClick), an answer is logged (allow / cancel) and a granted camera opens the scan; the
 * permission screen's button opens the app's system settings, from which the fragment's resume moves on.
 * The header's back goes through the back dispatcher, as scanmeal.intro.compose.ScanMealAiIntroScreen does itself.
 */
@Suppress("FunctionNaming", "LongParameterList", "UNUSED_PARAMETER")
@Composable
fun ScanMealAiIntroScreen(
    state: ScanMealAiIntroState,
    onBackClick: () -> Unit,
    onPermissionGranted: () -> Unit,
    onNextClick: () -> Unit,
    onAllowCameraAccessClick: () -> Unit,
    onCancelCameraAccessClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    val context = LocalContext.current
    scanmeal.intro.compose.ScanMealAiIntroScreen(
        state = state,
        onTryItButtonClicked = onNextClick,
        onCameraPermissionGranted = {
            onAllowCameraAccessClick()
            onPermissionGranted()
        },
        onCameraPermissionDenied = onCancelCameraAccessClick,
        onGoToSettingsClicked = {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
        },
        onScanMealIntroShown = {},
        onNeedPermissionShown = {},
    )
}
