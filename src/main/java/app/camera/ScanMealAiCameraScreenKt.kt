/*
 * Shows the meal-scanning camera. The screen remembers a CameraX Preview and an ImageCapture, both
 * 4:3 with automatic fallback, and hands them to CameraPreview, whose AndroidView factory sets up
 * the camera. Over the preview it lays ScanMealCameraContent in a ConstraintLayout whose
 * background CameraAreaDrawer paints from a black color and frameSize. flashEnabled is shared: the
 * content's flash button toggles it, and a keyed effect applies it to the ImageCapture. frameSize
 * is read by both the drawer and the close icon. Screen events leave through onEvent.
 */
package app.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import scanmeal.ScanMealCameraEvent

@Composable
public fun ScanMealAiCameraScreen(
  onEvent: (ScanMealCameraEvent) -> Unit
) {
  val coroutineScope = rememberCoroutineScope()
  // A change of this value restarts the keyed LaunchedEffect below, which reapplies the flash
  // mode.
  val flashEnabled = remember { mutableStateOf(false) }
  // Starts at 0.dp; the background drawer and the close icon's size both read it.
  val frameSize = remember { mutableStateOf(0.dp) }
  val resetTrigger = remember { mutableStateOf(Unit) }
  // remember keeps the same use-case instances across recompositions, so the camera setup in
  // CameraPreview's factory stays valid.
  val preview = remember {
    Preview.Builder()
      .setResolutionSelector(
        ResolutionSelector.Builder()
          .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
          .build()
      )
      .build()
  }
  val imageCapture = remember {
    // The flash starts off; FlashModeCoroutine changes it later from flashEnabled.
    ImageCapture.Builder()
      .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
      .setFlashMode(ImageCapture.FLASH_MODE_OFF)
      .setResolutionSelector(
        ResolutionSelector.Builder()
          .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
          .build()
      )
      .build()
  }
  // Keyed on the flag, so each toggle cancels the previous run and starts a new one.
  LaunchedEffect(flashEnabled.value) {
    FlashModeCoroutine(
      camera = imageCapture,
      flashEnabled = flashEnabled
    )()
  }
  // Color.value is the packed ULong color; toLong passes the same bits to CameraAreaDrawer.
  val backColor = Color.Black.value.toLong()
  Box(
    modifier = Modifier
      .fillMaxSize(),
    contentAlignment = Alignment.Center
  ) {
    // In a Box, later children draw on top, so the preview stays under the overlay.
    CameraPreview(
      coroutineScope,
      preview,
      imageCapture
    )
    ConstraintLayout(
      modifier = Modifier
        .fillMaxSize()
        .drawBehind(CameraAreaDrawer(backColor, frameSize))
        .systemBarsPadding()
    ) {
      ScanMealCameraContent(
        resetTrigger = resetTrigger,
        layoutHolder = this,
        sizeState = frameSize,
        fragment = onEvent,
        scope = coroutineScope,
        cameraProvider = imageCapture,
        flashEnabled = flashEnabled
      )
    }
  }
  // Runs once when the screen enters the composition.
  LaunchedEffect(Unit) {
    // The lambda runs in the effect's scope, so it is cancelled when the screen leaves the
    // composition.
    ScreenEffectSuspendLambda(onEvent).run(this)
  }
}

@Composable
fun CameraPreview(
  coroutineScope: CoroutineScope,
  preview: Preview,
  imageCapture: ImageCapture
) {
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  // AndroidView runs the factory only when the view is first created, so later changes to these
  // arguments do not reach it.
  AndroidView(
    factory = CameraPreviewFactory(context, coroutineScope, lifecycleOwner, preview, imageCapture),
    modifier = Modifier.fillMaxSize()
  )
}
