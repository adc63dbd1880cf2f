/*
 * When the dialog is shown, the listener sizes the sheet to a fraction of the screen height below
 * the status bar and applies a chosen behaviour state. The height is worked out only at that
 * moment, not on later layout changes.
 */
package app.ui2

import android.content.DialogInterface
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    val activity: FragmentActivity,
    val heightPercent: Float,
    val dialog: BottomSheetDialog,
    val state: Int
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val screenHeight = activity.screenHeight

        val statusBarHeight =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insets = activity.windowManager.currentWindowMetrics
                    .windowInsets.getInsets(WindowInsets.Type.systemBars())
                insets.top
            } else {
                ResourceUtils.getStatusBarHeight(activity)
            }

        // For example, a 2000 px screen with a 100 px top inset and 0.9 gives 1710 px.
        val maxHeight = ((screenHeight - statusBarHeight) * heightPercent)
        val bottomSheet = this.dialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        if (bottomSheet != null) {
            bottomSheet.layoutParams.height = maxHeight.toInt()
            // Reassigning the same params asks the view to lay out again with the new height.
            bottomSheet.layoutParams = bottomSheet.layoutParams
        }
        this.dialog.behavior.apply {
            peekHeight = maxHeight.toInt()
            // The name is qualified because inside apply a bare state refers to the behaviour's
            // own property.
            state = this@BottomSheetShowListener.state
        }
    }
}
