/*
 * Forwards each drag delta to the handler currently held in the state and does not use the scope
 * it receives.
 */
package slider

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// lambda
internal class DragDeltaSuspendLambda(
    private val rawOffset: MutableState<( Float ) -> Unit>
) {
    suspend operator fun invoke( scope: CoroutineScope, delta: Float ) {
        rawOffset.value( delta )
    }
}
