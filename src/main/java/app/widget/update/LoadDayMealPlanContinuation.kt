/*
 * Keeps the local state of a suspended loadDayMealPlan call on AbstractWidgetsUpdateWorkManager.
 * Resuming stores the outcome, flags the label and re-enters loadDayMealPlan with this object, so
 * the call carries on from the saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.update

import android.content.Context
import com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager
import java.time.LocalDate
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
  className = "com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager",
  sourceFile = "AbstractWidgetsUpdateWorkManager.kt",
  lineNumbers = [95, 99, 105, 107, 111, 113],
  methodName = "loadDayMealPlan",
)
class LoadDayMealPlanContinuation(
  val owner: AbstractWidgetsUpdateWorkManager,
  continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {

  var result: Result<Any?> = Result.success(null)
  var manager: AbstractWidgetsUpdateWorkManager? = null
  var mealPlanList: List<*>? = null
  var appContext: Context? = null
  var date: LocalDate? = null
  var forceRefresh: Boolean = false
  /**
   * Holds the current step. The flag only sets the sign bit, so step 2 reads as -2147483646 once
   * flagged.
   */
  var label = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // flags the continuation as resumed for the state machine
    this.label = this.label or Int.MIN_VALUE
    AbstractWidgetsUpdateWorkManager.widgetStateKey
    // Every regular argument is null or false, so anything the resumed call needs must already be
    // in the fields above.
    return owner.loadDayMealPlan(null, null, null, false, this)
  }
}
