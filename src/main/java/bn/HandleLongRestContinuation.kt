/*
 * Keeps the suspended state of WorkoutView.handleLongRest: the item, the view and the step label
 * live in fields, and resuming re-enters the method with a null item and this object.
 */
package bn

import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import workout2.WorkoutItem

internal class HandleLongRestContinuation(val view: WorkoutView, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var item: WorkoutItem.LongRest? = null
    var currentWorkout: WorkoutView? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        label = label or Int.MIN_VALUE
        this.result = result
        return view.handleLongRest(null, this)
    }
}
