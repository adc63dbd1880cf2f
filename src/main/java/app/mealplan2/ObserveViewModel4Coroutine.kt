/*
 * Logs the throwable passed to a three-argument flow lambda that receives a collector and a
 * throwable. invoke makes a new instance with arity 3, stores the throwable and runs invokeSuspend
 * at once. The collector argument is ignored and nothing is emitted to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mealplan2

import logging.ErrorLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector

@DebugMetadata(
    c = "com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanDayFragment\$observeViewModel\$4",
    f = "MealPlanDayFragment.kt",
    i = [],
    l = [],
    m = "invokeSuspend",
    n = [],
    s = []
)
internal class ObserveViewModel4Coroutine(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion),
    Function3<FlowCollector<Any?>?, Throwable?, Continuation<Any?>?, Any?> {

    /**
     * This holds the throwable from invoke. It stays null when none was passed.
     */
    private var error: Throwable? = null

    public override fun invoke(p1: FlowCollector<Any?>?, p2: Throwable?, p3: Continuation<Any?>?): Any? {
        // The arity is fixed at 3 here, whatever value the receiving instance was built with.
        val continuation = ObserveViewModel4Coroutine(3, p3)
        continuation.error = p2
        return continuation.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        value.throwOnFailure()
        // A null error skips logging, so the call has no effect.
        error?.let { ErrorLogger.logError(it) }
        return Unit
    }
}
