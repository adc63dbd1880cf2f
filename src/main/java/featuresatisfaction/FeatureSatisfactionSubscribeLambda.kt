/*
 * Navigates from the CylaRexFragment to the subscribe destination each time a Unit event is
 * received.
 */
package featuresatisfaction

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexFragment

class FeatureSatisfactionSubscribeLambda(
    private val fragment : CylaRexFragment
) : suspend (Unit) -> Unit {
    /**
     * ActionOnlyNavDirections carries no arguments. findNavController throws if the fragment is
     * not hosted in a NavHost.
     */
    override suspend fun invoke(unit: Unit) {
        // Navigates with the action whose id is 2131361931
        fragment.findNavController().navigate(
            ActionOnlyNavDirections(R.id.action_cyla_rex_to_subscribe)
        )
    }
}
