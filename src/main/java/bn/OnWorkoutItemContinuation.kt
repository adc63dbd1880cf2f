/*
 * Saved state for WorkoutView.onWorkoutItem, with no item field; resuming records the result, sets
 * the sign bit of label and calls onWorkoutItem with null and this object.
 */
package bn

import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnWorkoutItemContinuation(val view: WorkoutView, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var currentWorkout: WorkoutView? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        label = label or Int.MIN_VALUE
        this.result = result
        return view.onWorkoutItem(null, this)
    }
}
