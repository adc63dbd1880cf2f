/*
 * Shows a rate-us bottom sheet with five star views and a submit button. On creation it tracks a
 * shown event tagged with the feature navigation argument, then marks the prompt as shown through
 * the use case in a coroutine. The dialog opens fully expanded at screen height. Tapping a star
 * selects every star up to it, and submit closes the sheet.
 */
package com.veltelio.uniwell.presentation.common.dialog

import analytics.Analytics
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.veltelio.uniwell.databinding.DRateUsBinding
import app.dialog.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.unimeal.android.R
import events.Event
import extensions.setSafeOnClickListener
import kotlinx.coroutines.launch
import usecase.SetRateUsShownUseCase
import app.dialog.viewBinding

class SatisfactionBottomSheet(
    private val analytics: Analytics,
    private val setRateUsShown: SetRateUsShownUseCase,
) : BaseBottomSheetFragment(R.layout.d_rate_us) {

    private val binding by viewBinding(DRateUsBinding::bind)
    private val args: SatisfactionBottomSheetArgs by navArgs()

    /**
     * The lazy init delays reading the binding until onViewCreated, after the view exists. Array
     * order sets the star index used for selection.
     */
    private val starViews: Array<ImageView> by lazy {
        arrayOf(
            binding.star1, binding.star2, binding.star3,
            binding.star4, binding.star5,
        )
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.track(Event.RateUsShown, mapOf("feature" to args.feature))
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the fragment
        // is destroyed before show() finishes.
        lifecycleScope.launch {
            setRateUsShown.show()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        // The sheet's container view can only be looked up once the dialog is showing; if it is
        // not found, the default behavior is left unchanged.
        dialog.setOnShowListener { bottomSheetDialog ->
            val bottomSheet = (bottomSheetDialog as BottomSheetDialog)
                .findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet,
                ) ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Setting peekHeight to the full screen height together with skipCollapsed keeps the
            // sheet from stopping at a partial, collapsed height.
            behavior.peekHeight = resources.displayMetrics.heightPixels
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, tapping the third star (index 2) selects indices 0 to 2 and deselects
        // indices 3 and 4.
        starViews.forEachIndexed { index, starView ->
            starView.setOnClickListener {
                // Highlights every star up to the tapped one
                starViews.forEachIndexed { starIndex, imageView ->
                    imageView.isSelected = starIndex <= index
                }
            }
        }

        binding.submitButton.setSafeOnClickListener {
            dismiss()
        }
    }
}
