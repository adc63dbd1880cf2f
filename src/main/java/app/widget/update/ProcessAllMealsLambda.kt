/*
 * Builds a new Preferences snapshot in which mealListKey holds the given set of tags. The
 * transform never suspends: each run copies the incoming Preferences into a mutable copy, writes
 * the set and returns that copy, leaving the input untouched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.update

import androidx.datastore.preferences.core.Preferences
import com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
  className = "com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager\$processAllMeals\$3\$1",
  sourceFile = "AbstractWidgetsUpdateWorkManager.kt",
  lineNumbers = [],
  methodName = "invokeSuspend",
)
class ProcessAllMealsLambda(
  val tags: Set<String>,
  continuation: Continuation<in ProcessAllMealsLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Preferences, Continuation<Any?>, Any?> {

  var value: Any? = null

  /**
   * Each call yields a fresh instance holding the same tags and its own Preferences in value, so
   * one lambda can serve several runs without them sharing that field.
   */
  override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
    val copy = ProcessAllMealsLambda(tags, continuation as Continuation<ProcessAllMealsLambda>)
    copy.value = value
    return copy as Continuation<Unit>
  }

  override fun invoke(p1: Preferences, p2: Continuation<Any?>): Any? {
    return (create(p1, p2) as ProcessAllMealsLambda).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    result.throwOnFailure()
    val builder = (value as Preferences).toMutablePreferences()
    AbstractWidgetsUpdateWorkManager.widgetStateKey
    builder.set(AbstractWidgetsUpdateWorkManager.mealListKey, tags)
    return builder
  }
}
