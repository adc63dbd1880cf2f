/*
 * Hosts the progress layout in a dark-themed dialog fragment whose isCancelable is false.
 */
package app.dialogs

import com.veltelio.uniwell.R

import androidx.fragment.app.DialogFragment

class NonCancelableThemedDialogFragment : DialogFragment(R.layout.dialog_fragment_progress) {
    init { isCancelable = false }
    override fun getTheme(): Int = R.style.Theme_Dark_Uniwell
}
