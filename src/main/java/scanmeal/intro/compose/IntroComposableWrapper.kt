/*
 * Bundles three values of any type with a selector so that one class can later render either
 * ScanMealIntroScreen or LabelAndValueRow. invoke picks the composable by kind and casts the
 * values.
 */
package scanmeal.intro.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.login3.ActionFunction
import app.login3.ClickActionFunction
import app.diary.water.LabelAndValueRow
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.ActionType

internal class IntroComposableWrapper<P1, P2, P3>(
    private val p1: P1,
    private val p2: P2,
    private val p3: P3,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        // kind 0 selects the intro screen and any other value selects the row. Callers must pass
        // the types each branch casts to, such as Modifier, String and String for the row, or
        // invoke throws ClassCastException.
        when (kind) {
            0 -> ScanMealIntroScreen(
                onTryItButtonClicked = p1 as ClickActionFunction,
                onCameraPermissionGranted = p2 as ActionFunction,
                onCameraPermissionDenied = p3 as ActionType,
            )
            else -> LabelAndValueRow(p1 as Modifier, p2 as String, p3 as String)
        }
    }
}
