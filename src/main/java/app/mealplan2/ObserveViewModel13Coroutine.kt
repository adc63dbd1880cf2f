/*
 * Turns each Int collected in MealPlanDayFragment into bottom padding on the fragment's recycler
 * view. create copies the emitted number into a fresh instance. invokeSuspend then passes it with
 * binding.recyclerView to applyBottomPadding, which reads the fragment's binding at that moment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mealplan2

import app.ui.extensions.applyBottomPadding
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

@DebugMetadata(
    c = "com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanDayFragment\$observeViewModel\$13",
    f = "MealPlanDayFragment.kt",
    i = [],
    l = [],
    m = "invokeSuspend",
    n = [],
    s = []
)
internal class ObserveViewModel13Coroutine(
    val fragment: MealPlanDayFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Int, Continuation<Any?>, Any?> {
    /**
     * The default of 0 is replaced in create. An instance not made by create would pad with 0.
     */
    private var index: Int = 0

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val value1 = ObserveViewModel13Coroutine(fragment, completion as Continuation<Any?>)
        // Reading through Number accepts the boxed Int that arrives as Any?. A non-number value
        // throws ClassCastException here.
        value1.index = (value as Number).toInt()
        return value1 as Continuation<Unit>
    }

    public override fun invoke(p1: Int, p2: Continuation<Any?>): Any? = (create(p1, p2) as ObserveViewModel13Coroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(value: Result<Any?>): Any? {
        value.throwOnFailure()
        // binding is nullable, and the assertion throws if an emission arrives while it is null.
        fragment.applyBottomPadding(index, fragment.binding!!.recyclerView)
        return Unit
    }
}
