/*
 * Sizes the feedback dialog's bottom sheet to the activity's screen height and opens it fully
 * expanded, so it starts at full height instead of a partial peek.
 */
package app.recipe.ui

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import app.ui2.screenHeight
import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetShowListener(private val fragment: GiveFeedbackFragment) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The cast throws if the fragment has no dialog or has one that is not a
        // BottomSheetDialog.
        with(fragment.dialog as BottomSheetDialog) {
            val sheetId = com.google.android.material.R.id.design_bottom_sheet
            // If the sheet container is missing, the resize is skipped but the behavior settings
            // below still apply.
            findViewById<View>(sheetId)?.let { view ->
                (view.layoutParams as ViewGroup.LayoutParams).let { lp ->
                    lp.height = fragment.requireActivity().screenHeight
                    view.layoutParams = lp
                }
            }
            val height = fragment.requireActivity().screenHeight
            behavior.peekHeight = height
            behavior.isFitToContents = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
