/*
 * Collects research dialog data from a flow and queues each item on the activity's user flow
 * coordinator as a Research popup event instead of showing it directly.
 */
package app.home

import research.model.DialogData
import com.veltelio.uniwell.presentation.home.HomeActivity
import kotlinx.coroutines.flow.FlowCollector
import popup.PopupEvent

class ResearchToolUserFlowCollector(
    private val activity: HomeActivity,
) :  FlowCollector<DialogData> {


    override suspend fun emit(value: DialogData) {
        activity.userFlowCoordinator.enqueueEvent(PopupEvent.Research(value))
    }
}
