/*
 * A suspend block run with a coroutine scope that checks whether the choice's data holds an answer
 * listed in selectedIds and passes that boolean to onSelect. invoke builds a fresh copy through
 * create, carrying the captured values and the new completion, and then runs invokeSuspend once
 * with a Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package quiz.choice

import app.content.SingleChoice
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SingleChoiceButtonListLambda(
    val onSelect: (Boolean) -> Unit,
    val singleChoice: SingleChoice,
    val selectedIds: Collection<String>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SingleChoiceButtonListLambda(onSelect, singleChoice, selectedIds, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SingleChoiceButtonListLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in as the resume result is rethrown before any work is done.
        result.getOrThrow()
        val selected = containsSelectedAnswer(singleChoice, singleChoice.data, selectedIds)
        onSelect.invoke(selected)
        return Unit
    }
}
