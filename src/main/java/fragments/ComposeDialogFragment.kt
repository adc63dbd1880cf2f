package fragments

import app.dialog.BaseDialogFragment

/**
 * Dialog base for screens that build their own ComposeView in onCreateView.
 */
abstract class ComposeDialogFragment : BaseDialogFragment()
