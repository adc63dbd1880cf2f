/*
 * Shows a snackbar for each LocalDate collected in MealPlanDayFragment. The text comes from the
 * outside-training-mode description resource with the date as its one format argument. The date
 * reaches the work only through create, which stores it in the new instance. invokeSuspend then
 * formats it with getDefaultFormatter and hands the text and a fixed snackbar id to
 * showSnackbarNoRetry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mealplan2

import com.veltelio.uniwell.R

import app.base.UiText
import app.ui2.getDefaultFormatter
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

@DebugMetadata(
    c = "com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanDayFragment\$observeViewModel\$11",
    f = "MealPlanDayFragment.kt",
    i = [],
    l = [],
    m = "invokeSuspend",
    n = [],
    s = []
)
internal class ObserveViewModel11Coroutine(
    val fragment: MealPlanDayFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<LocalDate, Continuation<Any?>, Any?> {

    /**
     * This holds null until create stores the emitted date. An instance that did not come from
     * create has no date.
     */
    private var date: LocalDate? = null

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val value1 = ObserveViewModel11Coroutine(fragment, completion as Continuation<Any?>)
        // This cast admits null, so a null emission is stored as null and fails later, at the
        // non-null assertion in invokeSuspend.
        value1.date = value as LocalDate?
        return value1 as Continuation<Unit>
    }

    public override fun invoke(p1: LocalDate, p2: Continuation<Any?>): Any? = (create(p1, p2) as ObserveViewModel11Coroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(value: Result<Any?>): Any? {
        value.throwOnFailure()
        // Throws NullPointerException if no date was stored, which happens when invokeSuspend runs
        // on an instance not built by create.
        val date1 = (date)!!
        // The formatted date is wrapped in a one-element list, matching a resource with a single
        // placeholder.
        fragment.showSnackbarNoRetry(
            UiText.Resource(R.string.mealplanner_outside_training_mode_description, listOf(date1.format(getDefaultFormatter()))),
            R.id.outside_the_training_mode_snackbar_id
        )
        return Unit
    }
}
