/*
 * Shows a checkbox option with a companion radio button inside a parent fragment and reports every
 * change of either control to that parent. The parent is found in onAttach, and onViewCreated sets
 * the starting states before attaching the change listeners, so those first assignments never
 * reach the parent.
 */
package app.mealplan5

import com.veltelio.uniwell.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dialog.viewBinding
import app.ui.binding.CheckableOptionBinding
import app.ui2.inflateView

class FollowMealPlanFragment : Fragment() {
    interface CommunicationInterface {
        fun onFollowMealPlanChanged(checked: Boolean)
        fun onChangeEatingGroupSelected(checked: Boolean)
    }

    /**
     * Set in onAttach by a cast, which fails unless a parent fragment implementing
     * CommunicationInterface hosts this fragment.
     */
    private lateinit var listener: CommunicationInterface
    private val binding by viewBinding(CheckableOptionBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as CommunicationInterface
    }

    /**
     * Returns null when there is no container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        container?.inflateView(R.layout.checkbox_option, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument counts as false, so the checkbox starts checked; passing true starts
        // it unchecked.
        val showChangeEatingGroupPopup = arguments?.getBoolean("showChangeEatingGroupPopup") ?: false

        binding.checkBox.isChecked = !showChangeEatingGroupPopup

        // The radio button is preselected only on first creation, so a recreated view keeps its
        // restored state.
        if (savedInstanceState == null) {
            binding.radioButton.isChecked = true
        }

        // Tapping the label toggles the radio button, which also fires its change listener below.
        binding.labelText.setOnClickListener {
            binding.radioButton.isChecked = !binding.radioButton.isChecked
        }
        // The parent hears each change of the two options.
        binding.checkBox.setOnCheckedChangeListener { _, checked -> listener.onFollowMealPlanChanged(checked) }
        binding.radioButton.setOnCheckedChangeListener { _, checked -> listener.onChangeEatingGroupSelected(checked) }
    }
}
