/*
 * Forwards each PlanDayState collected in MealPlanDayFragment to the fragment's meals controller.
 * create stores the state in a fresh instance bound to the same fragment. invokeSuspend then
 * passes it to setData, with no filtering or comparison with earlier states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mealplan2

import app.mealplan3.PlanDayState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

@DebugMetadata(
    c = "com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanDayFragment\$observeViewModel\$2",
    f = "MealPlanDayFragment.kt",
    i = [],
    l = [],
    m = "invokeSuspend",
    n = [],
    s = []
)
internal class ObserveViewModel2Coroutine(
    val fragment: MealPlanDayFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<PlanDayState, Continuation<Any?>, Any?> {

    /**
     * This is assigned only in create. Reading it on an instance not built that way throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var value: PlanDayState

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val value1 = ObserveViewModel2Coroutine(fragment, completion as Continuation<Any?>)
        value1.value = value as PlanDayState
        return value1 as Continuation<Unit>
    }

    public override fun invoke(p1: PlanDayState, p2: Continuation<Any?>): Any? = (create(p1, p2) as ObserveViewModel2Coroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(value: Result<Any?>): Any? {
        value.throwOnFailure()
        // this.value is needed because the parameter named value, the resume Result, hides the
        // stored state inside this method.
        fragment.mealsController.setData(this.value)
        return Unit
    }
}
