/*
 * Runs one of three zero-argument actions, chosen by kind, using the held state and callback. Kind
 * 0 sets the unit-system state to imperial and reports it to the callback. Kind 1 reads an active
 * scan-meal button state and passes its event to the event callback. Any other kind hands the
 * callback and a survey media item to FileAttachmentListKt.e and returns whatever that produces.
 */
package Ok

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.veltelio.uniwell.presentation.lanvaNorAi.analyzing.fragment.EventFunctionReference
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.files.FileAttachmentListKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import scanmeal.ScanMealAiErrorState
import app.units2.UnitSystem

/**
 * state and callback are untyped, and each kind casts them to its own types, so a mismatched pair
 * fails with ClassCastException only when invoked.
 */
class ActionHandler(
    val kind: Int,
    val state: Any,
    val callback: Function1<*, *>
) : Function0<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val updateUnitSystem = callback as Function1<UnitSystem, Unit>
                val currentUnitSystem = state as MutableState<UnitSystem>
                val imperial = UnitSystem.Imperial
                currentUnitSystem.value = imperial
                updateUnitSystem.invoke(imperial)
                return Unit
            }
            1 -> {
                val onEvent = callback as EventFunctionReference
                val buttonState = state as State<*>
                // If the button state's value is not Active, this cast throws.
                onEvent.invoke((buttonState.value as ScanMealAiErrorState.ButtonState.Active).event)
                return Unit
            }
            else -> {
                val item = state as Answer.MediaAnswer.MediaItem
                return FileAttachmentListKt.e(callback, item)
            }
        }
    }
}
