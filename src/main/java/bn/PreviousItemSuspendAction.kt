/*
 * A suspend lambda that steps the workout view back one item and hands that item to onWorkoutItem;
 * label 0 marks the first run and label 1 the resume after that call suspended.
 */
package bn

import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class PreviousItemSuspendAction(
    private val view: WorkoutView, completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
            }
            1 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Pre-decrement: with itemIndex 3, item 2 is loaded and itemIndex is left at 2.
        val item = view.currentExerciseUnit.workoutItems[--view.itemIndex]
        // Set before the call, so a later resume lands in branch 1 and finishes.
        label = 1
        val itemResult = view.onWorkoutItem(item, this)
        if (itemResult === coroutineSuspended) return coroutineSuspended
        return Unit
    }

    /**
     * Each invoke builds a fresh copy through create, so label starts at 0 for every launch.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as PreviousItemSuspendAction).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>) =
        PreviousItemSuspendAction(view, completion as Continuation<Any?>) as Continuation<Unit>
}
