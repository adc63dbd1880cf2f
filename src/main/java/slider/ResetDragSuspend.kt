/*
 * Drag block that calls dragBy with zero distance on the scope it receives.
 */
package slider

import kotlin.Unit
import androidx.compose.foundation.gestures.DragScope

class ResetDragSuspend : suspend (DragScope) -> Unit {
        override suspend fun invoke(p1: DragScope) {
            p1.dragBy(0.0f)
        }
}
