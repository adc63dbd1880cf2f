/*
 * Handles a dish choice by passing the chosen courseId, groupId and call source, plus the
 * fragment's own alteTor argument, to the view model's trackSwap, without navigating itself.
 */
package swap.navigation

import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment

internal class DishSelectionHandler(
    private val fragment: SwapSelectDishFragment,
) : Function3<String, String, Event.SourceValue, Unit>  {
    public override fun invoke(
        courseId: String,
        groupId: String,
        callSource: Event.SourceValue,
    ) {
        fragment.viewModel.trackSwap(
            callSource = callSource,
            alteTor = fragment.args.alteTor,
            courseId = courseId,
            groupId = groupId
        )
    }
}
