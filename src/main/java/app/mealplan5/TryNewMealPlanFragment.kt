/*
 * Shows a toolbar with a radio choice and a title inside a parent fragment and passes dismissals
 * and meal plan selections to that parent through CommunicationInterface. onAttach casts the
 * parent fragment to that interface, so the host must implement it. The listener and binding are
 * internal, so other code in the same module can reach them.
 */
package app.mealplan5

import com.veltelio.uniwell.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dashboard.ClickAction
import app.dialog.viewBinding
import app.ui.binding.ToolbarRadioBinding
import app.ui2.inflateView

class TryNewMealPlanFragment : Fragment() {
    interface CommunicationInterface {
        fun onMealPlanSelected(action: ClickAction)
        fun onDismissed()
    }

    internal lateinit var listener: CommunicationInterface
    internal val binding by viewBinding(ToolbarRadioBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as CommunicationInterface
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        container?.inflateView(R.layout.toolbar_radio, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The radio button is preselected only on first creation, so it is not reset after
        // recreation.
        if (savedInstanceState == null) {
            binding.radioButton.isChecked = true
        }

        // The toolbar's navigation icon dismisses this choice through the parent.
        binding.toolbar.setNavigationOnClickListener {
            listener.onDismissed()
        }

        // Tapping the title always reports the same callback: nothing was disabled on this path,
        // so it has nothing to restore (the radio path's ClickAction kind 5 re-enables its view).
        binding.titleText.setOnClickListener {
            listener.onMealPlanSelected(ClickAction({ }, 0))
        }
    }
}
