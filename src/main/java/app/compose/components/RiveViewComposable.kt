/*
 * Hosts a Rive animation in an AndroidView, built by RiveViewFactory2, with
 * RiveTextAndNumberSetter applying text and number values on each update. In inspection mode it
 * draws an empty Spacer with the same modifier instead.
 */
package app.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView

import androidx.compose.foundation.layout.Spacer

@Composable
fun RiveView(
    modifier: Modifier,
    resourceId: Int,
    artboardName: String?,
    stateMachineName: String?,
    numberStateValues: Map<String, Float> = emptyMap(),
    textRunValues: Map<String, String> = emptyMap(),
    autoPlay: Boolean = true,
    onClick: () -> Unit
) {
    if (LocalInspectionMode.current) {
        Spacer(modifier)
    } else {
        // The factory is remembered per resource, artboard, state machine, autoPlay and onClick,
        // so passing a new onClick lambda instance yields a new factory object.
        val riveAnimationView = remember(
            resourceId,
            artboardName,
            stateMachineName,
            autoPlay,
            onClick
        ) {
            RiveViewFactory2(resourceId, artboardName, stateMachineName, autoPlay, onClick)
        }

        // A new setter is built on every recomposition, so changed map values reach the existing
        // view without recreating it.
        AndroidView(
            factory = riveAnimationView,
            modifier = modifier,
            update = RiveTextAndNumberSetter(stateMachineName, textRunValues, numberStateValues)
        )
    }
}
