package ui

import androidx.annotation.LayoutRes
import app.dialog.BaseBottomSheetFragment

/**
 * Bottom-sheet base that inflates the given layout.
 */
abstract class BaseBottomSheetDialog(@LayoutRes layoutId: Int = 0) : BaseBottomSheetFragment(layoutId)
