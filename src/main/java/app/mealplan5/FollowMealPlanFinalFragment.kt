/*
 * Shows the closing screen of a meal-plan flow and reports its action button to the parent
 * fragment. A boolean "recalculate" argument chooses between two modes. In recalculate mode the
 * title and a visible subtitle describe the macro recalculation, and the button confirms.
 * Otherwise a congratulations title appears alone, and the button closes the screen.
 */
package app.mealplan5

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.dialog.viewBinding
import app.ui2.inflateView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FFollowMealplanFinalScreenBinding

class FollowMealPlanFinalFragment : Fragment() {

    interface CommunicationInterface {
        fun onConfirm()
        fun onCloseClicked()
    }

    private val binding: FFollowMealplanFinalScreenBinding by viewBinding(FinalBindingFunction)

    var communication: CommunicationInterface? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing the interface is required; otherwise the cast throws.
        communication = parentFragment as CommunicationInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = container?.inflateView(R.layout.f_follow_mealplan_final_screen, attachToRoot = false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments and a missing key both give false, so congratulations mode is the
        // default.
        val isRecalculateFlow = arguments?.getBoolean("recalculate") ?: false
        if (isRecalculateFlow) {
            with(binding) {
                titleView.text = getString(R.string.CMN_recalculate_macros_title)
                subtitleView.text = getString(R.string.CMN_recalculate_macros_description)
                subtitleView.isVisible = true
            }
        } else {
            with(binding) {
                titleView.text = getString(R.string.CMN_joined_mealplan_congratulations_title)
                subtitleView.isVisible = false
            }
        }
        // The same flag picks the callback: true leads to onConfirm, false to onCloseClicked.
        binding.actionButton.setOnClickListener(FinalCloseClickListener(isRecalculateFlow, this))
    }

    object FinalBindingFunction : Function1<View, FFollowMealplanFinalScreenBinding> {
        override fun invoke(p1: View): FFollowMealplanFinalScreenBinding { return FFollowMealplanFinalScreenBinding.bind(p1) }
    }
}
