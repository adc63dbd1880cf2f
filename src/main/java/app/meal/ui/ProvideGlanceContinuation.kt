/*
 * Holds the resume state for LargeWidgetRenderer.provideGlance: on resumption it stores the
 * incoming result, flags the label and calls provideGlance again, passing itself.
 */
package app.meal.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.veltelio.uniwell.presentation.widgets.MealPlanLargeWidget", f = "MealPlanLargeWidget.kt", l = [26], m = "provideGlance")
class ProvideGlanceContinuation(val widget: LargeWidgetRenderer, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the highest bit of label and keeps the lower bits unchanged.
        this.label = (this.label) or Integer.MIN_VALUE
        return widget.provideGlance(this)
    }
}
