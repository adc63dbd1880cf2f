package app.dispatch

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the rate-us sheet fully once it is shown, so the whole rating control is in view. */
class DialogShowListener(private val fragment: BaseCustomRateUsDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        (fragment.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
