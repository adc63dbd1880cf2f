/*
 * Turns a Preferences snapshot into a copy whose singleMealKey holds a JSON string for one meal.
 * Each run reads the current string from stringRef and has buildWidgetMealItem combine it with the
 * Meal, its QuariRix data and key. It then serializes the result with Gson, stores it in a mutable
 * copy of the input and returns that copy without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.update

import androidx.datastore.preferences.core.Preferences
import com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager
import com.google.gson.Gson
import app.model5.QuariRix
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import app.meal.Meal

@DebugMetadata(
  className = "com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager\$processSingleMeal\$2\$1",
  sourceFile = "AbstractWidgetsUpdateWorkManager.kt",
  lineNumbers = [],
  methodName = "invokeSuspend",
)
class ProcessSingleMealLambda(
  val owner: AbstractWidgetsUpdateWorkManager,
  val mealItem: Meal,
  val mealInfo: QuariRix,
  val stringRef: Ref.ObjectRef<String>,
  val key: String,
  continuation: Continuation<in ProcessSingleMealLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Preferences, Continuation<Any?>, Any?> {

  var value: Any? = null

  /**
   * Copies every captured value into a new instance and puts the incoming Preferences in value, so
   * separate runs do not overwrite each other's input.
   */
  override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
    val copy = ProcessSingleMealLambda(owner, mealItem, mealInfo, stringRef, key, continuation as Continuation<ProcessSingleMealLambda>)
    copy.value = value
    return copy as Continuation<Unit>
  }

  override fun invoke(p1: Preferences, p2: Continuation<Any?>): Any? {
    return (create(p1, p2) as ProcessSingleMealLambda).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    result.throwOnFailure()
    val builder = (value as Preferences).toMutablePreferences()
    val gson = Gson()
    // Read at run time, not at capture, so the last string written into the box before this
    // transform runs is the one used.
    val cacheKey = stringRef.element
    AbstractWidgetsUpdateWorkManager.widgetStateKey
    val item = AbstractWidgetsUpdateWorkManager.buildWidgetMealItem(mealItem, mealInfo, cacheKey, key)
    builder.set(AbstractWidgetsUpdateWorkManager.singleMealKey, gson.toJson(item))
    return builder
  }
}
