/*
 * Shows a retry snackbar in MealPlanDayFragment for each nullable ErrorMessageWithAction it is
 * given. create stores the value in a fresh instance. invokeSuspend derives three arguments from
 * it: a flag that is true only for a non-null value, a message text and a retry callback. A null
 * value still shows the snackbar, with the flag false and an empty message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mealplan2

import app.base.UiText
import app.di.fasting.ActionCallback
import app.error.ErrorMessageWithAction
import app.ui.extensions.resolve
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

@DebugMetadata(
    c = "com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanDayFragment\$observeViewModel\$3",
    f = "MealPlanDayFragment.kt",
    i = [],
    l = [],
    m = "invokeSuspend",
    n = [],
    s = []
)
internal class ObserveViewModel3Coroutine(
    val fragment: MealPlanDayFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<ErrorMessageWithAction?, Continuation<Any?>, Any?> {

    private var state: ErrorMessageWithAction? = null

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val value1 = ObserveViewModel3Coroutine(fragment, completion as Continuation<Any?>)
        value1.state = value as ErrorMessageWithAction?
        return value1 as Continuation<Unit>
    }

    public override fun invoke(p1: ErrorMessageWithAction?, p2: Continuation<Any?>): Any? = (create(p1, p2) as ObserveViewModel3Coroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(value: Result<Any?>): Any? {
        value.throwOnFailure()
        // Copying to a local keeps one value for all three arguments, including the retry lambda
        // that may run later.
        val state = state
        fragment.showRetrySnackbarWithMessage(
            /* showUnderNavbar = */ state.let(fun(it: ErrorMessageWithAction?): Boolean {
                return it != null
            }),
            /* message = */ UiText.Simple(
            state?.errorType?.resolve(fragment.requireContext()).orEmpty()
        ),
            /* actionRetry = */ { ActionCallback(state, 3).invoke() }
        )
        return Unit
    }
}
