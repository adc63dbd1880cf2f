/*
 * Presents a bottom sheet that opens fully expanded and offers three choices: close it, go to
 * adding a custom food, or try again. Both onward choices navigate with the same trackedType and
 * date, read from the fragment's navigation arguments, so the next screen keeps the context this
 * sheet was opened with.
 */
package com.veltelio.uniwell.presentation.trackers.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.veltelio.uniwell.databinding.FBarcodeNotFoundBinding
import app.ui.util2.setDebouncedClickListener
import app.dialog.viewBinding
import app.dialog.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.unimeal.android.R

class BarcodeNotFoundFragment : BaseBottomSheetFragment(R.layout.f_barcode_not_found) {
    private val viewModel: BarcodeNotFoundViewModel by navArgs()
    private val binding: FBarcodeNotFoundBinding by viewBinding(FBarcodeNotFoundBinding::bind)

    /**
     * The expand step runs in the show listener because the sheet view only exists once the dialog
     * is shown. If the Material sheet id is not found, let skips the step and the default state
     * stays.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                // Show the sheet fully expanded
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                    BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Unlike close, both navigation buttons use setDebouncedClickListener.
        binding.addCustomFoodButton.setDebouncedClickListener {
            findNavController().navigate(
                AddCustomFoodAction(
                    trackedType = viewModel.trackedType,
                    date = viewModel.date
                )
            )
        }

        binding.tryAgainButton.setDebouncedClickListener {
            findNavController().navigate(
                TryAgainAction(
                    trackedType = viewModel.trackedType,
                    date = viewModel.date
                )
            )
        }
    }
}
