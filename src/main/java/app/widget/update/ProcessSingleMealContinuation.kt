/*
 * Keeps the state of a suspended processSingleMeal call on AbstractWidgetsUpdateWorkManager,
 * including a Meal, its QuariRix data, a serializable value, an iterator and a shared string box.
 * Resuming stores the outcome, flags the label and re-enters processSingleMeal with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.update

import android.content.Context
import com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager
import app.model5.QuariRix
import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.jvm.internal.Ref
import app.meal.Meal

@DebugMetadata(
  className = "com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager",
  sourceFile = "AbstractWidgetsUpdateWorkManager.kt",
  lineNumbers = [132, 136, 139, 156],
  methodName = "processSingleMeal",
)
class ProcessSingleMealContinuation(
  val owner: AbstractWidgetsUpdateWorkManager,
  continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

  var manager: AbstractWidgetsUpdateWorkManager? = null
  var appContext: Context? = null
  var meals: List<*>? = null
  var mealItem: Meal? = null
  var mealInfo: QuariRix? = null
  /**
   * A mutable box rather than a String, so code that captured it sees later assignments to
   * element.
   */
  var stringRef: Ref.ObjectRef<*>? = null
  var mealData: Serializable? = null
  /**
   * Saved so a resumed call continues from the element it had reached.
   */
  var iterator: Iterator<*>? = null
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  public override fun invokeSuspend(data: Result<Any?>): Any? {
    this.result = data
    // flags the continuation as resumed for the state machine
    this.label = this.label or Int.MIN_VALUE
    AbstractWidgetsUpdateWorkManager.widgetStateKey
    return owner.processSingleMeal(null, null, null, this)
  }
}
