/*
 * Keeps the state of a suspended loadMealPlan call on AbstractWidgetsUpdateWorkManager, including
 * a meal plan list and a flag for whether a cache exists. Resuming stores the outcome, flags the
 * label and re-enters loadMealPlan with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.update

import android.content.Context
import com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
  className = "com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager",
  sourceFile = "AbstractWidgetsUpdateWorkManager.kt",
  lineNumbers = [78, 82, 84],
  methodName = "loadMealPlan",
)
class LoadMealPlanContinuation(
  val owner: AbstractWidgetsUpdateWorkManager,
  continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {

  var manager: AbstractWidgetsUpdateWorkManager? = null
  var appContext: Context? = null
  var mealPlanList: List<*>? = null
  var hasCache: Boolean = false
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  public override fun invokeSuspend(data: Result<Any?>): Any? {
    this.result = data
    // flags the continuation as resumed for the state machine
    this.label = this.label or Int.MIN_VALUE
    AbstractWidgetsUpdateWorkManager.widgetStateKey
    // The null and false arguments carry nothing, so loadMealPlan can only rely on the fields of
    // this object when resumed.
    return owner.loadMealPlan(null, null, false, this)
  }
}
