/*
 * One class that serves two composable calls, picked by kind. The captured function is cast to
 * whatever that branch needs, so kind and captured must be created as a matching pair.
 */
package app.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.veltelio.uniwell.presentation.lanvaNorAi.camera.fragment.ScanMealAiEventReference
import theme.UniwellThemeContainer

class CameraLambda(
    val captured: Function<*>,
    val changed: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int): Unit = when (kind) {
        // Kind 0 expects the event reference, and a mismatched object fails the cast with
        // ClassCastException. Any other kind runs captured inside the theme wrapper, where only
        // the Function2 interface is checked at runtime.
        0 -> {
            scanMealAiCameraScreen(
                onEventReceived = captured as ScanMealAiEventReference,
                composer = composer,
                updateChangedFlags = updateChangedFlags(changed or 1),
            )
        }

        else -> {
            UniwellThemeContainer.WrapWithTheme(
                composer = composer,
                updateChangedFlags = updateChangedFlags(changed or 1),
                composable = captured as Function2<Composer, Int, Unit>,
            )
        }
    }
}
