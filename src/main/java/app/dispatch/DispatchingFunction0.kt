/*
 * Routes one no-argument callable to one of several actions, chosen by an integer switch, and
 * casts the stored receiver to the type that action needs. Each branch either runs a side effect
 * and yields Unit, or returns a value built from the receiver.
 */
package app.dispatch

import app.customentry.CustomEntryTab
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeController
import com.veltelio.uniwell.presentation.trackers.fragments.TrackerFoodInfoFragment
import app.database.dao.WorkoutDayDao
import app.viewmodel.factory.ViewModelFactory
import C0.U5_2
import io.intercom.android.sdk.tickets.create.data.TicketRepository
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel

/** Dispatches several no-argument lambdas that each capture one receiver, chosen by [switchId]. */
class DispatchingFunction0(
    val receiver: Any,
    val switchId: Int
) : () -> Any? {
    /**
     * Any switchId outside 0 to 5 falls to the last branch. A receiver of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (switchId) {
        0 -> (receiver as GlassClickHandler).dismiss()
        1 -> {
            (receiver as TrackerFoodInfoFragment).viewModel.selectTab(CustomEntryTab.Pfc)
            Unit
        }
        2 -> RecipeController.invokeStartCooking(receiver as RecipeController)
        3 -> WorkoutDayDao((receiver as AppDatabase_Impl))
        // Returns the receiver itself, typed as ViewModelFactory.
        4 -> receiver as ViewModelFactory
        5 -> TicketsScreenViewModel.b(receiver as TicketRepository)
        else -> {
            (receiver as U5_2).b()
            Unit
        }
    }
}
