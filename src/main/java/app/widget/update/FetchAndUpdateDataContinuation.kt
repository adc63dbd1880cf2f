/*
 * Keeps the state of a suspended fetchAndUpdateData call on AbstractWidgetsUpdateWorkManager. When
 * the coroutine resumes, invokeSuspend records the outcome, flags the label and hands this object
 * back to fetchAndUpdateData, which then works from the saved fields rather than from its
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.update

import com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Ties this object to fetchAndUpdateData in the owner's source, so coroutine debug tools and stack
 * traces report that method.
 */
@DebugMetadata(
  className = "com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager",
  sourceFile = "AbstractWidgetsUpdateWorkManager.kt",
  lineNumbers = [56, 57, 58],
  methodName = "fetchAndUpdateData",
)
class FetchAndUpdateDataContinuation(
  val owner: AbstractWidgetsUpdateWorkManager,
  continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

  var manager: AbstractWidgetsUpdateWorkManager? = null
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class,
  )
  public override fun invokeSuspend(data: Result<Any?>): Any? {
    this.result = data
    // flags the continuation as resumed for the state machine
    this.label = this.label or Int.MIN_VALUE
    AbstractWidgetsUpdateWorkManager.widgetStateKey
    return owner.fetchAndUpdateData(this)
  }
}
