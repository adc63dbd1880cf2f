/*
 * Reacts to each Unit emission collected from a flow in MealPlanDayFragment. Each call goes
 * through create, which makes a fresh instance bound to the same fragment, and then runs
 * invokeSuspend once. That run compares the fragment's startDate argument with the start of the
 * settings view model's current date range. When they match, it clears the day view model's
 * selected date.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mealplan2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

@DebugMetadata(
    c = "com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanDayFragment\$observeViewModel\$10",
    f = "MealPlanDayFragment.kt",
    i = [],
    l = [],
    m = "invokeSuspend",
    n = [],
    s = []
)
internal class ObserveViewModel10Coroutine(
    val fragment: MealPlanDayFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Unit, Continuation<Any?>, Any?> {
    /**
     * The incoming value is ignored because the emission is Unit. Only the fragment and the
     * completion are carried over.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val value = ObserveViewModel10Coroutine(fragment, completion as Continuation<Any?>)
        return value as Continuation<Unit>
    }

    public override fun invoke(p1: Unit, p2: Continuation<Any?>): Any? = (create(p1, p2) as ObserveViewModel10Coroutine).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(value: Result<Any?>): Any? {
        // A failed Result is rethrown here before any fragment state is read.
        value.throwOnFailure()
        val args = fragment.args
        // When both dates are the same day, setSelectedDate(null) is called. When they differ,
        // nothing changes and Unit is returned.
        if (args.startDate == (fragment.settingsViewModel.currentDateRange().startDate)) {
            fragment.dayViewModel.setSelectedDate(null)
        }
        return Unit
    }
}
