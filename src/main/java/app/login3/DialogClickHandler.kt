package app.login3

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.dialogs.InfoDialogFragment

/**
 * Dialog button listener that runs the action picked by [selector] on [fragment].
 */
class DialogClickHandler(
    val fragment: Fragment,
    val selector: Int,
) : DialogInterface.OnClickListener {

    object Selector {
        const val ACTION1 = 0
    }

    /**
     * The dialog and which button was pressed are ignored; only selector decides the action.
     */
    override fun onClick(dia: DialogInterface?, which: Int) {
        when (selector) {
            Selector.ACTION1 -> welcomeLoginACTION1()
            else -> infoDialogACTION2()
        }
    }

    private fun welcomeLoginACTION1() {
        // Was the welcome screen's dialog button: viewModel.skipFreeUserFlow(false) on every click.
        error("DialogClickHandler kind 0: WelcomeLoginFragment (unsettled welcome login screen) is not in this program")
    }

    private fun infoDialogACTION2() {
        val fragment = fragment as InfoDialogFragment
        // onConfirm may be null, in which case the dialog is still dismissed.
        fragment.onConfirm?.invoke()
        fragment.dismiss()
    }
}
