/*
 * Function reference whose receiver must be a SwapSelectDishFragment. Calling it opens the dish
 * selection screen with the fragment's courseId, alteTor and date, the given source and an empty
 * groupId. Any other receiver makes the cast throw ClassCastException.
 */
package swap.navigation

import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import kotlin.jvm.internal.FunctionReference

internal class DefaultGroupSourceHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    descriptor: String,
    isTopLevel: Int,
) : FunctionReference(arity, receiver, owner, name, descriptor, isTopLevel),
    Function1<Event.SourceValue, Any?> {
    public override fun invoke(source: Event.SourceValue) {
        val fragment = this.receiver as SwapSelectDishFragment
        val action = SwapSelectDishFragmentDirections
            .actionSwapSelectDishFragmentToSelectDishFragment(fragment.args.courseId, fragment.args.alteTor, source,
            fragment.args.date, "")
        fragment.navigateTo(action, null)
    }
}
