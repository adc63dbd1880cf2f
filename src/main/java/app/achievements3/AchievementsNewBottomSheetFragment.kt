/*
 * Shows the newly earned achievements in a bottom sheet dialog whose height is capped through
 * setMaxHeightPercent with 0.5. Once the view exists, the icon dismisses the sheet, and the view
 * model's state flow fills the image stack and the two text fields. A NewBadgeShown event is
 * tracked on each view creation.
 */
package app.achievements3

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.analytics.events2.NewBadgeShown
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.ui.binding.AchievementsBinding
import app.ui2.getDrawableCompat
import app.ui2.setMaxHeightPercent
import achievements.AchievementsNewViewModel
import analytics.Analytics
import com.veltelio.uniwell.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AchievementsNewBottomSheetFragment(
    private val analytics: Analytics
): BaseBottomSheetFragment(R.layout.achievements) {

    private val viewModel by viewModels<AchievementsNewViewModel>()

    private val binding by viewBinding(AchievementsBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the fragment's own theme so the sheet keeps the styling set for
        // this fragment.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setMaxHeightPercent(.5f, activity = requireActivity())
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ActionClickListener with type 0 casts its target back to this fragment and calls
        // dismiss, so this fragment must be the one passed.
        binding.icon.setOnClickListener(ActionClickListener(this, 0))

        viewModel
            .newAchievementsStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
            .onEach {
                val drawable = requireContext().getDrawableCompat(R.drawable.ic_calendar_orange)
                // The same badge icon is shown once for each of the first three achievements
                val imageSrcs = it.achievements.take(3).mapNotNull { drawable }
                binding.stackContainer.setImages(imageSrcs, null)
                // Null caption or subtitle leaves the matching view's current text in place
                // instead of clearing it.
                it.caption?.let { title -> binding.subtitleText.text = title }
                it.subtitle?.let { subtitle -> binding.titleText.text = subtitle }
            }
            .launchIn(viewLifecycle)

        // Tracked on every onViewCreated, so a recreated view reports the badge again.
        analytics.track(NewBadgeShown)
    }


}
