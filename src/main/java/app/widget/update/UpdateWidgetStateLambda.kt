/*
 * Produces a copy of a Preferences snapshot in which widgetStateKey holds the state value of the
 * captured WidgetState. Each run throws if resumed with a failure, copies the input into mutable
 * preferences, writes the one key and returns the copy without suspending, so other keys pass
 * through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.update

import androidx.datastore.preferences.core.Preferences
import com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.models.WidgetState

@DebugMetadata(
  className = "com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager\$updateWidgetState\$2\$1",
  sourceFile = "AbstractWidgetsUpdateWorkManager.kt",
  lineNumbers = [],
  methodName = "invokeSuspend",
)
class UpdateWidgetStateLambda(
  val widgetState: WidgetState,
  continuation: Continuation<in UpdateWidgetStateLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Preferences, Continuation<Any?>, Any?> {

  var value: Any? = null

  /**
   * Gives each run its own instance with the same WidgetState and that run's Preferences in value.
   */
  override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
    val copy = UpdateWidgetStateLambda(widgetState, continuation as Continuation<UpdateWidgetStateLambda>)
    copy.value = value
    return copy as Continuation<Unit>
  }

  override fun invoke(p1: Preferences, p2: Continuation<Any?>): Any? {
    return (create(p1, p2) as UpdateWidgetStateLambda).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    result.throwOnFailure()
    val builder = (value as Preferences).toMutablePreferences()
    AbstractWidgetsUpdateWorkManager.widgetStateKey
    // An existing entry under this key is replaced, not merged.
    builder.set(AbstractWidgetsUpdateWorkManager.widgetStateKey, widgetState.state)
    return builder
  }
}
