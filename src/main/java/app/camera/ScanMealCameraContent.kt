/*
 * Lays out the camera overlay's five elements inside the ConstraintLayout scope the caller passes
 * in. A back icon sends an event through the callback. A close icon is sized from the shared frame
 * size, and a centred title is placed relative to that icon. ScanMealAiBackButton, placed at
 * galleryRef, runs LaunchCameraBindingAction with the scope and ImageCapture. The flash button
 * shows and toggles the shared flashEnabled state.
 */
package app.camera

import androidx.camera.core.ImageCapture
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.camera.components.ScanMealAiBackButton
import app.camera.components.ScanMealAiFlashButton
import scanmeal.ScanMealCameraEvent
import theme.AppColors
import theme.Fonts
import app.clickable.clickableWithIndication
import com.veltelio.uniwell.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun ScanMealCameraContent(
    resetTrigger: MutableState<Unit>,
    layoutHolder: ConstraintLayoutScope,
    sizeState: MutableState<Dp>,
    fragment: (ScanMealCameraEvent) -> Unit,
    scope: CoroutineScope,
    cameraProvider: ImageCapture,
    flashEnabled: MutableState<Boolean>,
) {
    resetTrigger.value = Unit
    // reset clears the scope's references before createRefs, so each recomposition creates the
    // same five refs again instead of adding new ones.
    layoutHolder.reset()
    with(layoutHolder) {
        // The five refs are handed out in this order and tie each element below to its constraint
        // block.
        val (backRef, closeRef, titleRef, galleryRef, flashRef) = createRefs()
        // remember(fragment) builds a new OnEventCallback only when the event callback itself
        // changes.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_ios_new),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .constrainAs(backRef, ConstrainTopStartLambda)
                .clickableWithIndication(
                    onClick = remember(fragment) { OnEventCallback(fragment) }
                ),
            tint = AppColors.current.content.primary
        )
        // The size is the frame size plus 2.dp; for example, a 24.dp frame gives 26.dp, and before
        // frameSize is set the icon is 2.dp.
        Icon(
            painter = painterResource(R.drawable.ic_close_24),
            contentDescription = null,
            modifier = Modifier
                .size(sizeState.value + 2.dp)
                .constrainAs(closeRef, ConstrainFillLambda),
            tint = AppColors.current.content.primary
        )
        // The title's constraint lambda is remembered per closeRef, so it is rebuilt only if that
        // reference changes.
        Text(
            text = stringResource(R.string.ai_meal_tracker_scanner_middle_title),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .constrainAs(
                    titleRef,
                    remember(closeRef) { ConstrainRelativeLambda(closeRef) }
                ),
            color = AppColors.current.content.primary,
            textAlign = TextAlign.Center,
            style = Fonts.shapes.current.body1Text
        )
        // The click action is rebuilt on every recomposition from the current scope, ImageCapture
        // and event callback.
        ScanMealAiBackButton(
            modifier = Modifier.constrainAs(galleryRef, ConstrainBottomLambda),
            onClick = LaunchCameraBindingAction(scope, cameraProvider, fragment)
        )
        // remember has no key, so the action keeps the first flashEnabled state object; the caller
        // remembers that same object.
        ScanMealAiFlashButton(
            enabled = flashEnabled.value,
            modifier = Modifier.constrainAs(flashRef, ButtonConstraintBlock),
            onClick = remember { ToggleStateAction(flashEnabled) }
        )
    }
}
