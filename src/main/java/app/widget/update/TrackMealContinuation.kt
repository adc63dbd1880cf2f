/*
 * Keeps the state of a suspended trackMeal call on TrackWidgetWorkManager, including the app
 * Context, a WidgetSize, a CourseNutrition record and a draft flag. Resuming stores the outcome in
 * result2, flags the label and re-enters trackMeal with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.update

import android.content.Context
import com.veltelio.uniwell.presentation.widgets.workers.TrackWidgetWorkManager
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import app.model2.CourseNutrition
import app.models.WidgetSize

@DebugMetadata(
  className = "com.veltelio.uniwell.presentation.widgets.workers.TrackWidgetWorkManager",
  sourceFile = "TrackWidgetWorkManager.kt",
  lineNumbers = [52, 61, 74],
  methodName = "trackMeal",
)
class TrackMealContinuation(
  val owner: TrackWidgetWorkManager,
  continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {

  var result: Any? = null
  var appContext: Context? = null
  var trackedMeal: WidgetSize? = null
  var meal: Any? = null
  var mealRecord: CourseNutrition? = null
  var isDraft = false
  var result2: Result<Any?> = Result.success(null)
  var label = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result2 = result
    // flags the continuation as resumed for the state machine
    this.label = label or Int.MIN_VALUE
    // With null and false as the regular arguments, trackMeal has only this object's fields to
    // resume from.
    return owner.trackMeal(null, null, null, false, this)
  }
}
