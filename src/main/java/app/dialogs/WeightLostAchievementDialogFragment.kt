/*
 * Presents the weight-lost achievement view in a dark-themed dialog, starting with percent 0 and
 * target false, and closes the fragment when the view reports it has finished.
 */
package app.dialogs

import com.veltelio.uniwell.R

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.veltelio.uniwell.presentation.home.screens.profile.view.WeightLostAchievementView

class WeightLostAchievementDialogFragment : DialogFragment() {
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_Dark_Uniwell).apply {
            // The cast throws ClassCastException unless the layout's root is a
            // WeightLostAchievementView.
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_weight_lost_achievement, null) as WeightLostAchievementView
            view.weightLostPercent = 0
            view.weightLostTarget = false
            // Inside apply, this is the Dialog, so the qualified reference makes the listener
            // dismiss the fragment instead.
            view.onFinishListener = this@WeightLostAchievementDialogFragment::dismiss
            setContentView(view)
        }
    }
}
