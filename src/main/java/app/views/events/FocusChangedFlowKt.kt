/*
 * Turns focus changes of a CustomTextInputEditText into a flow. The flow first emits the current
 * focus and then each change that FocusChangesCollector sends from its listener.
 */
package app.views.events

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import reactivecircus.flowbinding.common.InitialValueFlow
import reactivecircus.flowbinding.common.asInitialValueFlow

fun CustomTextInputEditText.focusChanges(): InitialValueFlow<Boolean> {
    val focusFlow = FocusChangesCollector(this).let { collector ->
        callbackFlow<Boolean> { with(collector) { collect() } }
    }

    // conflate keeps only the latest focus value while the collector is slow, and hasFocus
    // supplies the initial value.
    return focusFlow.conflate().asInitialValueFlow { hasFocus() }
}
