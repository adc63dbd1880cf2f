/*
 * Wraps a reference to a suspend handler on MealPlanDayFragment that takes a CourseKey. Calling it
 * returns Unit at once without suspending.
 */
package app.mealplan2

import app.course.model.CourseKey
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

internal class MealPlanDayFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<CourseKey, Continuation<Unit>, Any?> {
    /**
     * Neither p1 nor p2 is read or resumed, so no CourseKey is used. The cast throws if the
     * receiver is null or of another type.
     */
    public override operator fun invoke(p1: CourseKey, p2: Continuation<Unit>): Any? {
        // The referenced fragment handler has no effect beyond requiring its receiver.
        this.receiver as MealPlanDayFragment
        return Unit
    }
}
