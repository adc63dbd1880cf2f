/*
 * Makes a bottom sheet dialog open at a share of the usable screen height by installing a listener
 * that sizes it when shown.
 */
package app.ui2

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

fun BottomSheetDialog.setMaxHeightPercent(
    heightPercent: Float,
    state: Int = BottomSheetBehavior.STATE_EXPANDED,
    activity: FragmentActivity
) {
    setOnShowListener(BottomSheetShowListener(activity, heightPercent, this, state))
}
