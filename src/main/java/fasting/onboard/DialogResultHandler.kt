/*
 * Routes an untyped two-argument callback to one of two fragment actions, chosen by kind. When
 * kind is 0 it opens a time picker on the onboarding dialog. Otherwise it reacts to a fragment
 * result on the swap group screen. Each branch casts both arguments and the fragment, so a kind
 * that doesn't match its arguments or fragment throws ClassCastException.
 */
package fasting.onboard

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.fasting.label.TimePickerType
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.swap.fragments.SwapGroupFragment
import java.time.LocalTime

class DialogResultHandler(private val fragment: Fragment, private val kind: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // Any kind other than 0 takes the fragment-result branch, so the fragment must then be a
        // SwapGroupFragment.
        when (kind) {
            0 -> {
                val timePickerType = p1 as TimePickerType
                val localTime = p2 as LocalTime

                val dialog = fragment as FastingOnboardDialog

                // The picker starts at the given time and follows the device's 12/24-hour setting.
                // The chosen time goes to FastingTimeSetListener together with the picker type.
                TimePickerDialog(
                    dialog.requireContext(),
                    FastingTimeSetListener(dialog, timePickerType),
                    localTime.hour,
                    localTime.minute,
                    DateFormat.is24HourFormat(dialog.requireContext())
                ).show()
            }
            else -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle

                val fragment = fragment as SwapGroupFragment

                // Only the preview-closed key is acted on, and other keys are ignored. The group
                // screen then reports its own closure with an empty bundle and pops itself off the
                // back stack.
                if (requestKey == "com.veltelio.uniwell.swap.dish.preview.fragment.closed") {
                    fragment.setFragmentResult("com.veltelio.uniwell.swap.group.closed", bundleOf())
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
