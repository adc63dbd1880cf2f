/*
 * Keeps the state of a suspended updateWidgetState call on AbstractWidgetsUpdateWorkManager,
 * including the WidgetState being applied, an iterator and the current GlanceId. Resuming stores
 * the outcome, flags the label and re-enters updateWidgetState with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.update

import androidx.glance.GlanceId
import android.content.Context
import com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import app.models.WidgetState

@DebugMetadata(
  className = "com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager",
  sourceFile = "AbstractWidgetsUpdateWorkManager.kt",
  lineNumbers = [250, 255],
  methodName = "updateWidgetState",
)
class UpdateWidgetStateContinuation(
  val owner: AbstractWidgetsUpdateWorkManager,
  continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

  var manager: AbstractWidgetsUpdateWorkManager? = null
  var appContext: Context? = null
  var widgetState: WidgetState? = null
  /**
   * Saved together with current, so a resumed call carries on from the element it had reached
   * rather than from the first one.
   */
  var iterator: Iterator<*>? = null
  var current: GlanceId? = null
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  public override fun invokeSuspend(data: Result<Any?>): Any? {
    this.result = data
    // flags the continuation as resumed for the state machine
    this.label = this.label or Int.MIN_VALUE
    AbstractWidgetsUpdateWorkManager.widgetStateKey
    return owner.updateWidgetState(null, null, null, this)
  }
}
