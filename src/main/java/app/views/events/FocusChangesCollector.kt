/*
 * Hands the producer to a FocusChangeListener set on the edit text, keeps it attached while the
 * flow is collected, and clears it when the channel closes.
 */
package app.views.events

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import reactivecircus.flowbinding.common.checkMainThread

internal class FocusChangesCollector(
    private val editText: CustomTextInputEditText
) {
    suspend fun ProducerScope<Boolean>.collect() {
        // This throws unless it runs on the main thread, which the view listener calls require.
        checkMainThread()

        val listener = FocusChangeListener(this)
        // This replaces any focus listener already set; awaitClose later sets it to null and does
        // not restore the old one.
        editText.onFocusChangeListener = listener
        // Suspends until the flow is cancelled or closed.
        awaitClose {
            editText.onFocusChangeListener = null
        }
    }
}
