/*
 * The horizontal counterpart of the single-choice block. Run with a coroutine scope, it checks
 * whether the horizontal choice's data holds an answer listed in selectedIds and reports that
 * boolean to onSelect. invoke goes through create to get a copy bound to the new completion, then
 * calls invokeSuspend directly with a Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package quiz.choice

import app.content.SingleHorizontalChoice
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SingleChoiceHorizontalButtonListLambda(
    val onSelect: (Boolean) -> Unit,
    val horizontalChoice: SingleHorizontalChoice,
    val selectedIds: Collection<String>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * create copies every captured value into the new instance, so each run sees the same choice,
     * ids and callback.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SingleChoiceHorizontalButtonListLambda(onSelect, horizontalChoice, selectedIds, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SingleChoiceHorizontalButtonListLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val selected = containsSelectedAnswer(horizontalChoice, horizontalChoice.data, selectedIds)
        onSelect.invoke(selected)
        return Unit
    }
}
