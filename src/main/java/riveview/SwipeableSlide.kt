package riveview

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Wraps a slide so a horizontal swipe over it moves between slides: a drag to the right further
 * than swipeThreshold px calls onPrevious, one to the left calls onNext. onDragStart and
 * onDragEnd run when the drag begins and when it ends or is cancelled.
 */
@Composable
fun SwipeableSlide(
    swipeThreshold: Float,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(swipeThreshold, onPrevious, onNext, onDragStart, onDragEnd) {
                // Sum of the horizontal movement of the current drag.
                var totalDrag = 0f
                detectHorizontalDragGestures(
                    onDragStart = { offset ->
                        totalDrag = 0f
                        onDragStart(offset)
                    },
                    onDragEnd = {
                        onDragEnd()
                        when {
                            totalDrag > swipeThreshold -> onPrevious()
                            totalDrag < -swipeThreshold -> onNext()
                        }
                    },
                    // A cancelled drag ends the gesture without moving to another slide.
                    onDragCancel = { onDragEnd() },
                    onHorizontalDrag = { _, dragAmount -> totalDrag += dragAmount },
                )
            },
    ) {
        content()
    }
}
