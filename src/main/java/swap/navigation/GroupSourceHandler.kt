/*
 * Function reference bound to a SwapSelectDishFragment receiver. Calling it opens the dish
 * selection screen for the given groupId and source and reuses courseId, alteTor and date from the
 * fragment's arguments. A receiver of another type makes the cast in invoke throw.
 */
package swap.navigation

import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import kotlin.jvm.internal.FunctionReference

internal class GroupSourceHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    descriptor: String,
    isTopLevel: Int,
) : FunctionReference(arity, receiver, owner, name, descriptor, isTopLevel),
    Function2<String, Event.SourceValue, Any?> {
    public override fun invoke(
        groupId: String,
        source: Event.SourceValue,
    ) {
        val fragment = this.receiver as SwapSelectDishFragment
        val action = SwapSelectDishFragmentDirections
            .actionSwapSelectDishFragmentToSelectDishFragment(fragment.args.courseId, fragment.args.alteTor, source,
            fragment.args.date, groupId)
        fragment.navigateTo(action, null)
    }
}
