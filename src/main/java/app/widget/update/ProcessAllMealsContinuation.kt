/*
 * Keeps the state of a suspended processAllMeals call on AbstractWidgetsUpdateWorkManager,
 * including the meal list, a DayMealPlan entry and two shared reference boxes. Resuming stores the
 * outcome, flags the label and re-enters processAllMeals with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.update

import android.content.Context
import com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.jvm.internal.Ref
import app.meal.DayMealPlan

@DebugMetadata(
  className = "com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager",
  sourceFile = "AbstractWidgetsUpdateWorkManager.kt",
  lineNumbers = [171, 184, 196],
  methodName = "processAllMeals",
)
class ProcessAllMealsContinuation(
  val owner: AbstractWidgetsUpdateWorkManager,
  continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

  /**
   * Ref.ObjectRef boxes let a variable be reassigned after lambdas have captured it. Keeping the
   * boxes here, rather than their contents, preserves that sharing across a suspension.
   */
  var mealRefA: Ref.ObjectRef<*>? = null
  var mealRefB: Ref.ObjectRef<*>? = null
  var pendingMeal: Any? = null
  var mealPlanEntry: DayMealPlan? = null
  var pendingValue: Any? = null
  var appContext: Context? = null
  var manager: AbstractWidgetsUpdateWorkManager? = null
  var meals: List<*>? = null
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  public override fun invokeSuspend(data: Result<Any?>): Any? {
    this.result = data
    // flags the continuation as resumed for the state machine
    this.label = this.label or Int.MIN_VALUE
    AbstractWidgetsUpdateWorkManager.widgetStateKey
    return owner.processAllMeals(null, null, null, this)
  }
}
