package slider

import kotlin.Unit

/**
 * A single drag step of zero, so a user-input drag session starts without moving the thumb.
 */
class ResetDragSuspend : suspend (g0.u_2) -> Unit {
        override suspend fun invoke(p1: g0.u_2) {
            p1.a(0.0f)
        }
}
