package fragments

import app.dialog.BaseBottomSheetFragment

/**
 * Bottom-sheet base for sheets that build their own ComposeView in onCreateView.
 */
abstract class ComposeBottomSheetFragment : BaseBottomSheetFragment()
