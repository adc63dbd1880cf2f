/*
 * Keeps the state of a suspended loadImagePathMap call on AbstractWidgetsUpdateWorkManager,
 * including a map, an iterator over it and the current QuariRix element. Resuming records the
 * outcome, flags the label and calls loadImagePathMap again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.update

import com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager
import app.model5.QuariRix
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
  className = "com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager",
  sourceFile = "AbstractWidgetsUpdateWorkManager.kt",
  lineNumbers = [219],
  methodName = "loadImagePathMap",
)
class LoadImagePathMapContinuation(
  val owner: AbstractWidgetsUpdateWorkManager,
  c: ContinuationImpl?
) : ContinuationImpl(c) {

  var imagePaths: Map<*, *>? = null
  /**
   * Saving the iterator lets a resumed call continue from the entry it had reached instead of
   * restarting the walk.
   */
  var entries: Iterator<*>? = null
  var meal: QuariRix? = null
  var manager: AbstractWidgetsUpdateWorkManager? = null
  var result: Result<Any?> = Result.success(null)
  var label = 0

  public override fun invokeSuspend(data: Result<Any?>): Any? {
    this.result = data
    // flags the continuation as resumed for the state machine
    this.label = label or Int.MIN_VALUE
    AbstractWidgetsUpdateWorkManager.widgetStateKey
    return owner.loadImagePathMap(null, this)
  }
}
